/*
 * Declares a single method that injects dependencies into a SurveyActivity.
 */
package com.drasatia.alwayson.features.titan.survey.presentation;

public interface SurveyActivity_GeneratedInjector {
  void injectSurveyActivity(SurveyActivity surveyActivity);
}
