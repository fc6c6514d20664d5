package com.zenbetor.shibangda;

/**
 * Declares no members; only the type itself is present.
 */
public class DataBindingTriggerClass {}
