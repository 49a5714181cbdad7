/*
 * Declares one method that takes a LoginActivity for dependency injection.
 */
package com.drasatia.alwayson.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
