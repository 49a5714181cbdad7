/*
 * Builds WellnessScoreViewModel instances for the Dagger graph from a provider of coroutine
 * dispatchers. get() delegates to the static newInstance, which is also callable directly when a
 * dispatcher is already in hand.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WellnessScoreViewModel_Factory implements Factory<WellnessScoreViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WellnessScoreViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WellnessScoreViewModel get() {
    // Asks the provider for a dispatcher on every call, so each result is a new view model built
    // with whatever the provider returns.
    return newInstance(dispatcherProvider.get());
  }

  public static WellnessScoreViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WellnessScoreViewModel_Factory(dispatcherProvider);
  }

  public static WellnessScoreViewModel newInstance(CoroutineDispatcher dispatcher) {
    return new WellnessScoreViewModel(dispatcher);
  }
}
