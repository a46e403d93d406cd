/*
 * An extension implemented by a class; beyond the base fields, it owns its implemented methods as
 * a cascaded one-to-many list stored in BP_IMPL_METHOD.
 */
package com.ai.bmg.biz_identifier.model;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

/**
 * 以类实现的扩展.
 * 
 */
@Entity
public class ClassExtImpl extends ExtsionImpl {
	private static final long serialVersionUID = -1L;
	/**
	 * 实现的方法. This side writes EXTSION_IMPL_ID.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "EXTSION_IMPL_ID")
	@JsonManagedReference
	private List<ImplMethod> implMethods = new ArrayList<>();

	/**
	 * Returns the live list; Jackson writes it as the managed side, so each method's parent link
	 * is left out of JSON and set again on read.
	 */
	public List<ImplMethod> getImplMethods() {
		return implMethods;
	}

	public void setImplMethods(List<ImplMethod> implMethods) {
		this.implMethods = implMethods;
	}
}
