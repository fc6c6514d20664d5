package com.zenbetor.shibangda;

/**
 * Has no fields or methods, so instances carry no state at all.
 */
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
