/*
 * Extension implemented as text; adds no state to ExtsionImpl.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

/**
 * 以文本实现的扩展.
 * 
 */
@Entity
public class TextExtImpl extends ExtsionImpl {
	private static final long serialVersionUID = -1L;
}
