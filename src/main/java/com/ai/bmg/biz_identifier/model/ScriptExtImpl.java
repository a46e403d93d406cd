/*
 * Extension implemented by a script; adds no state to ExtsionImpl.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

/**
 * 以脚本实现的扩展.
 * 
 */
@Entity
public class ScriptExtImpl extends ExtsionImpl {
	private static final long serialVersionUID = -1L;
}
