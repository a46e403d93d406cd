// Stand-in for the framework's base entity, which is not part of this project: an empty,
// serializable JPA mapped superclass, enough for the model's entities to build and run.
package com.ai.abc.jpa.model;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class AbstractEntity implements Serializable {
	private static final long serialVersionUID = -1L;
}
