/*
 * Declares a single method that injects dependencies into a WellnessScoreActivity.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation;

public interface WellnessScoreActivity_GeneratedInjector {
  void injectWellnessScoreActivity(WellnessScoreActivity wellnessScoreActivity);
}
