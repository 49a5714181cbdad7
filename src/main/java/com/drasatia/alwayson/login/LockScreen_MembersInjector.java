/*
 * Dagger MembersInjector that sets the sessionManager field of a LockScreen. injectMembers asks
 * the provider for a SessionManager on each call and passes it to the static injectSessionManager.
 * That method assigns the field directly, so the field must be visible within this package.
 */
package com.drasatia.alwayson.login;

import com.drasatia.alwayson.features.session.data.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockScreen_MembersInjector implements MembersInjector<LockScreen> {
  private final Provider<SessionManager> sessionManagerProvider;

  public LockScreen_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LockScreen> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new LockScreen_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(LockScreen instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(LockScreen instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
