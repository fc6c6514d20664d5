/*
 * Declares an empty class whose only member is a public no-argument constructor; it holds no
 * state.
 */
package com.zenbetor.shibangda;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
