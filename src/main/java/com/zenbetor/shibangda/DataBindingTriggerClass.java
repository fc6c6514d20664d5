/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenbetor.shibangda;

public class DataBindingTriggerClass {}
