/*
 * A business identifier entity, stored in BP_BIZ_IDENTIFIER, that owns a list of extension
 * implementations; saving, removing and serializing the identifier carries those implementations
 * with it.
 */
package com.ai.bmg.biz_identifier.model;

import com.ai.abc.jpa.model.AbstractEntity;
import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 业务身份.
 * 
 */
@Entity
@Table(name = "BP_BIZ_IDENTIFIER")
public class BizIdentifier extends AbstractEntity {
	private static final long serialVersionUID = -1L;
	/**
	 * ID.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "BIZ_IDENTIFIER_ID")
	private Long bizIdentifierId;

	/**
	 * 具体实现. This side writes BIZ_IDENTIFIER_ID.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "BIZ_IDENTIFIER_ID")
	@JsonManagedReference
	private List<ExtsionImpl> extsionImpls = new ArrayList<>();

	public Long getBizIdentifierId() {
		return bizIdentifierId;
	}

	/**
	 * Returns the live list, so callers can add implementations to it directly. With
	 * CascadeType.ALL, persisting the identifier persists each element too. Jackson writes the
	 * list as the managed side and leaves each child's link to its parent out of the JSON.
	 */
	public List<ExtsionImpl> getExtsionImpls() {
		return extsionImpls;
	}

	public void setBizIdentifierId(Long bizIdentifierId) {
		this.bizIdentifierId = bizIdentifierId;
	}

	public void setExtsionImpls(List<ExtsionImpl> extsionImpls) {
		this.extsionImpls = extsionImpls;
	}
}
