package com.zenbetor.shibangda.surface.mvp.model.bean;

/**
 * Declares no fields: the home screen does not use this answer.
 */
public class Home3Bean {

}
