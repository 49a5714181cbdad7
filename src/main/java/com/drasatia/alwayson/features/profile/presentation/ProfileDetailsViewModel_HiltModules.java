/*
 * Hilt modules that register ProfileDetailsViewModel under the same lazy class key in two maps.
 * BindsModule puts it into the ViewModel map, and KeyModule puts a boolean flag into a parallel
 * map.
 */
package com.drasatia.alwayson.features.profile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDetailsViewModel_HiltModules {
  private ProfileDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailsViewModel.class)
    public abstract ViewModel binds(ProfileDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailsViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here, because the value is always true.
      return true;
    }
  }
}
