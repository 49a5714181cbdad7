/*
 * Builds LegacyManager objects for Dagger injection from a Context Provider held by the factory;
 * get() delegates to the static newInstance, which callers can also use directly.
 */
package com.drasatia.alwayson.core.legacy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyManager_Factory implements Factory<LegacyManager> {
  private final Provider<Context> contextProvider;

  public LegacyManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyManager get() {
    // Fetches the Context again on each call, so every get() returns a new manager.
    return newInstance(contextProvider.get());
  }

  public static LegacyManager_Factory create(Provider<Context> contextProvider) {
    return new LegacyManager_Factory(contextProvider);
  }

  public static LegacyManager newInstance(Context context) {
    return new LegacyManager(context);
  }
}
