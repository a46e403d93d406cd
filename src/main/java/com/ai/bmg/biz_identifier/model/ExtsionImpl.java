/*
 * Persists and serializes an abstract implementation record that ties a business identifier to an
 * extension point. All concrete kinds share one table and are told apart by the TYPE column. JPA
 * writes TYPE from each subclass's discriminator value, while Jackson reads and writes a "type"
 * property to choose among the four listed subclasses, so a new subclass needs both mappings. The
 * owning identifier and the TYPE value are mapped read-only here, so changing them through their
 * setters does not alter the stored row.
 */
package com.ai.bmg.biz_identifier.model;

import com.ai.abc.jpa.model.AbstractEntity;
import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 定义具体实现对象.
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYPE", discriminatorType = DiscriminatorType.STRING)
@Table(name = "BP_EXTSION_IMPL")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = ClassExtImpl.class, name = "ClassExtImpl"),
				@JsonSubTypes.Type(value = ScriptExtImpl.class, name = "ScriptExtImpl"),
				@JsonSubTypes.Type(value = EnumExtImpl.class, name = "EnumExtImpl"),
				@JsonSubTypes.Type(value = TextExtImpl.class, name = "TextExtImpl")
				})
public abstract class ExtsionImpl extends AbstractEntity {
	private static final long serialVersionUID = -1L;
	/**
	 * ID.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "EXTSION_IMPL_ID")
	private Long extsionImplId;
	
	/**
	 * 状态
	 */
	@Column(name = "STATUS")
	private Status status;
	
	/**
	 * 定义具体对象的归属 定义对象.
	 */
	@ManyToOne
	@JoinColumn(name="BIZ_IDENTIFIER_ID",insertable=false,updatable=false)
	@JsonBackReference
	private BizIdentifier bizIdentifier;

	/**
	 * 扩展定义点. 
	 */
	@Column(name = "EXTENSION_ID")
	private Long extensionId;

	/**
	 * 具体实现的类型.
	 */
	@Column(name = "TYPE", insertable=false, updatable=false)
	private String type;

	/**
	 * 实现的描述.
	 */
	@Column(name = "IMPL_DESC")
	private String implDesc;

	/**
	 * 实现类的全类名.
	 */
	@Column(name = "CLASS_FULL_NAME")
	private String classFullName;

	public Long getExtsionImplId() {
		return extsionImplId;
	}


	// Status has no @Enumerated, so JPA stores its ordinal: Designed is 0, Developed 1 and
	// Published 2. Reordering the constants would change what stored rows mean.
	public Status getStatus() {
		return status;
	}

	// The BIZ_IDENTIFIER_ID join column is neither inserted nor updated from this field.
	// @JsonBackReference leaves the field out of JSON output, which stops the parent-child pair
	// from serializing in a loop.
	public BizIdentifier getBizIdentifier() {
		return bizIdentifier;
	}

	public Long getExtensionId() {
		return extensionId;
	}

	public String getType() {
		return type;
	}

	public String getImplDesc() {
		return implDesc;
	}

	public String getClassFullName() {
		return classFullName;
	}

	public void setExtsionImplId(Long extsionImplId) {
		this.extsionImplId = extsionImplId;
	}


	public void setStatus(Status status) {
		this.status = status;
	}

	public void setBizIdentifier(BizIdentifier bizIdentifier) {
		this.bizIdentifier = bizIdentifier;
	}

	public void setExtensionId(Long extensionId) {
		this.extensionId = extensionId;
	}


	// Setting type only changes the in-memory value, because the TYPE column is written from the
	// subclass discriminator.
	public void setType(String type) {
		this.type = type;
	}

	public void setImplDesc(String implDesc) {
		this.implDesc = implDesc;
	}

	public void setClassFullName(String classFullName) {
		this.classFullName = classFullName;
	}

	// The getCode values match the ordinals JPA stores, but JPA never calls getCode.
	public enum Status{
		Designed(0),
		Developed(1),
		Published(2);
		
		private final int code;
		
		private Status(int code){
			this.code = code;
		}
		
		public int getCode(){
			return code;
		}
	}
}
