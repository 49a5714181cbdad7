/*
 * Dagger MembersInjector that fills the authUtils field of a LoginActivity. injectMembers asks the
 * provider for an AuthUtils on each call and passes it to the static injectAuthUtils. That method
 * assigns the field directly, so the field must be visible within this package.
 */
package com.drasatia.alwayson.login;

import com.drasatia.alwayson.core.auth.utils.AuthUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthUtils> authUtilsProvider;

  public LoginActivity_MembersInjector(Provider<AuthUtils> authUtilsProvider) {
    this.authUtilsProvider = authUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AuthUtils> authUtilsProvider) {
    return new LoginActivity_MembersInjector(authUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectAuthUtils(instance, authUtilsProvider.get());
  }

  public static void injectAuthUtils(LoginActivity instance, AuthUtils authUtils) {
    instance.authUtils = authUtils;
  }
}
