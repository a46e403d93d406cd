/*
 * Extension implemented by an enum; adds no state to ExtsionImpl.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

/**
 * 以枚举实现的扩展.
 * 
 */
@Entity
public class EnumExtImpl extends ExtsionImpl {
	private static final long serialVersionUID = -1L;
}
