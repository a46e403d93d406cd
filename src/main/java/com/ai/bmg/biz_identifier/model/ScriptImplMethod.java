/*
 * Method implementation of the script kind; adds no state to ImplMethod.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

/**
 * Stored with TYPE ScriptImplMethod.
 */
@Entity
public class ScriptImplMethod extends ImplMethod {

    private static final long serialVersionUID = -1L;
}
