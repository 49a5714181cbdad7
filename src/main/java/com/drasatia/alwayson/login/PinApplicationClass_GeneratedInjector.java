/*
 * Declares one method that injects dependencies into a PinApplicationClass instance.
 */
package com.drasatia.alwayson.login;

public interface PinApplicationClass_GeneratedInjector {
  void injectPinApplicationClass(PinApplicationClass pinApplicationClass);
}
