/*
 * Injection factory for AuthUtils. get asks the supplied Provider for an AuthService on every call
 * and passes it to newInstance, so each get builds a new AuthUtils. The static create and
 * newInstance offer the same steps without an instance.
 */
package com.drasatia.alwayson.core.auth.utils;

import com.drasatia.alwayson.core.auth.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUtils_Factory implements Factory<AuthUtils> {
  private final Provider<AuthService> authServiceProvider;

  public AuthUtils_Factory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthUtils get() {
    return newInstance(authServiceProvider.get());
  }

  public static AuthUtils_Factory create(Provider<AuthService> authServiceProvider) {
    return new AuthUtils_Factory(authServiceProvider);
  }

  public static AuthUtils newInstance(AuthService authService) {
    return new AuthUtils(authService);
  }
}
