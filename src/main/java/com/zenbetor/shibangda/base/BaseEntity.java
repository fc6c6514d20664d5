/*
 * Empty Serializable base; subclasses gain only the Serializable marker from it.
 */
package com.zenbetor.shibangda.base;

import java.io.Serializable;

public class BaseEntity implements Serializable {

}
