/*
 * Exposes the WellnessScoreViewModel key-module flag as a Dagger Factory of Boolean by delegating
 * to KeyModule.provide(). create() returns one shared instance.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation;

import dagger.internal.Factory;

public final class WellnessScoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide().
    return provide();
  }

  public static WellnessScoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WellnessScoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder only on first access, so the shared instance is created
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final WellnessScoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WellnessScoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
