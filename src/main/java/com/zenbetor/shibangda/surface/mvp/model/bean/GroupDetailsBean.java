/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.zenbetor.shibangda.surface.mvp.model.bean;

public class GroupDetailsBean {

}
