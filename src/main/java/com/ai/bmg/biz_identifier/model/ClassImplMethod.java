/*
 * Method implementation of the class kind; adds no state to ImplMethod.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

/**
 * Stored with TYPE ClassImplMethod.
 */
@Entity
public class ClassImplMethod extends ImplMethod {

    private static final long serialVersionUID = -1L;
}
