/*
 * Fills the fragment's only @Inject field, sessionManager, from a Provider given when the injector
 * is built. create wraps that provider. Each injectMembers call takes a value from the provider
 * and passes it to the static injectSessionManager, which writes the field directly. Because the
 * write is a direct field assignment from this class, sessionManager has to stay non-private. The
 * InjectedFieldSignature annotation records which field is set.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.features.session.data.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EngagementStreamHomeFragment_MembersInjector implements MembersInjector<EngagementStreamHomeFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public EngagementStreamHomeFragment_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EngagementStreamHomeFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new EngagementStreamHomeFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(EngagementStreamHomeFragment instance) {
    // Each call asks the provider again; whether the same SessionManager comes back depends on how
    // that binding is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  @InjectedFieldSignature("com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment.sessionManager")
  public static void injectSessionManager(EngagementStreamHomeFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
