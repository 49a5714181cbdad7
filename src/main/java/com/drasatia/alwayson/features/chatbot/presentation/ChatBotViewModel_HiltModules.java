/*
 * Holds two Dagger modules that register ChatBotViewModel in Hilt's view-model maps. BindsModule
 * binds the class to ViewModel under its class key, and KeyModule puts true under the same key to
 * mark the class as present.
 */
package com.drasatia.alwayson.features.chatbot.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatBotViewModel_HiltModules {
  private ChatBotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(ChatBotViewModel.class)
    @IntoMap
    @Binds
    public abstract ViewModel binds(ChatBotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key matters.
     */
    @LazyClassKey(ChatBotViewModel.class)
    @IntoMap
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
