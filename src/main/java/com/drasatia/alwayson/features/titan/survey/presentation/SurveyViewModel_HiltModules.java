/*
 * Registers SurveyViewModel under its class as a lazy key in two Dagger map multibindings.
 * KeyModule adds a true flag for that key, and BindsModule maps the same key to the
 * SurveyViewModel instance, exposed as a ViewModel.
 */
package com.drasatia.alwayson.features.titan.survey.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SurveyViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private SurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    public static boolean provide() {
      // The value is a constant marker; only the presence of the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SurveyViewModel.class)
    public abstract ViewModel binds(SurveyViewModel vm);
  }
}
