/*
 * Declares one method that takes a LockScreen for dependency injection.
 */
package com.drasatia.alwayson.login;

public interface LockScreen_GeneratedInjector {
  void injectLockScreen(LockScreen lockScreen);
}
