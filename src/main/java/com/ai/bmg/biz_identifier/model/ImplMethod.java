/*
 * Persists and serializes an abstract method-level implementation that belongs to a class-based
 * extension implementation. Both subclasses share one table, where the TYPE column separates them.
 * In JSON, a "type" property lets Jackson map each record to ClassImplMethod or ScriptImplMethod,
 * while JPA fills TYPE from each subclass's discriminator value. The way the method hooks into its
 * target is given by its MethodImplType.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYPE", discriminatorType = DiscriminatorType.STRING)
@Table(name = "BP_IMPL_METHOD")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
                @JsonSubTypes.Type(value = ClassImplMethod.class, name = "ClassImplMethod"),
                @JsonSubTypes.Type(value = ScriptImplMethod.class, name = "ScriptImplMethod") })
public abstract class ImplMethod extends AbstractEntity {

    private static final long serialVersionUID = -1L;

    /**
     * ID.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "IMPL_METHOD_ID")
    private Long implMethodId;

    // The value is stored by constant name, so Replace is written as the text Replace. Renaming a
    // constant breaks existing rows, while reordering the constants is harmless.
    @Enumerated(EnumType.STRING)
    @Column(name = "METHOD_IMPL_TYPE")
    private MethodImplType methodImplType;

    @Column(name = "NAME")
    private String name;

    /**
     * 定义具体对象的归属 定义对象.
     */
    @ManyToOne
    @JoinColumn(name = "EXTSION_IMPL_ID", insertable = false, updatable = false)
    @JsonBackReference
    private ClassExtImpl classExtImpl;

    public Long getImplMethodId() {
        return implMethodId;
    }

    public MethodImplType getMethodImplType() {
        return methodImplType;
    }

    public String getName() {
        return name;
    }

    // The EXTSION_IMPL_ID join is read-only here, so setClassExtImpl does not change the stored
    // link. @JsonBackReference drops this field from JSON output to stop the parent-child cycle.
    public ClassExtImpl getClassExtImpl() {
        return classExtImpl;
    }

    public void setImplMethodId(Long implMethodId) {
        this.implMethodId = implMethodId;
    }

    public void setMethodImplType(MethodImplType methodImplType) {
        this.methodImplType = methodImplType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClassExtImpl(ClassExtImpl classExtImpl) {
        this.classExtImpl = classExtImpl;
    }

    public enum MethodImplType {
        Before("Before"), After("After"), Replace("Replace"), Reflect("Reflect"), Exception("Exception");

        private final String code;

        private MethodImplType(String code) {
            this.code = code;

        }

        /**
         * Each code equals its constant's name, and the JPA column uses name() rather than this
         * code.
         */
        public String getCode() {
            return code;
        }
    }

}
