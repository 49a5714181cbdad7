/*
 * Builds SurveyViewModel instances for the Dagger graph from a provider of coroutine dispatchers.
 * The get() method and the static newInstance both end in the same constructor call, so code that
 * already holds a dispatcher can skip the provider.
 */
package com.drasatia.alwayson.features.titan.survey.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SurveyViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Asks the provider for a dispatcher on every call, then builds a new view model with it.
    return newInstance(dispatcherProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SurveyViewModel_Factory(dispatcherProvider);
  }

  public static SurveyViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new SurveyViewModel(dispatcher);
  }
}
