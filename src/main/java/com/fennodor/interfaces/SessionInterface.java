/*
 * Callback pair that reports whether a session became ready or failed.
 */
package com.fennodor.interfaces;

public interface SessionInterface {
  void sessionIsReady();

  void sessionIsFailed();
}
