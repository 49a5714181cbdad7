/*
 * Dagger factory that builds a ProfileDetailsViewModel from five providers: three profile use
 * cases, the language-update use case and a coroutine dispatcher. The constructor and create()
 * only store the providers, and nothing is resolved at that point. get() pulls one instance from
 * each provider, in constructor order, and hands them to newInstance(). newInstance() is static,
 * so code that already holds the dependencies can build the ViewModel without a factory.
 */
package com.drasatia.alwayson.features.profile.presentation;

import com.drasatia.alwayson.features.profile.domain.use_cases.FetchProfileUseCase;
import com.drasatia.alwayson.features.profile.domain.use_cases.ObserveProfileUseCase;
import com.drasatia.alwayson.features.profile.domain.use_cases.UpdateProfileUseCase;
import com.drasatia.alwayson.features.settings.domain.use_cases.UpdateLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileDetailsViewModel_Factory implements Factory<ProfileDetailsViewModel> {
  /**
   * The providers stay unresolved in these fields, so dependencies are fetched on each get() call
   * rather than when the factory is built.
   */
  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfileDetailsViewModel_Factory(
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.updateLanguageUseCaseProvider = updateLanguageUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call constructs a new ViewModel. This factory caches nothing, so whether the use cases
   * are shared between ViewModels depends only on how each provider is bound.
   */
  @Override
  public ProfileDetailsViewModel get() {
    return newInstance(fetchProfileUseCaseProvider.get(), observeProfileUseCaseProvider.get(), updateProfileUseCaseProvider.get(), updateLanguageUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ProfileDetailsViewModel_Factory create(
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<UpdateLanguageUseCase> updateLanguageUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfileDetailsViewModel_Factory(fetchProfileUseCaseProvider, observeProfileUseCaseProvider, updateProfileUseCaseProvider, updateLanguageUseCaseProvider, dispatcherProvider);
  }

  /**
   * Arguments pass straight through in the order of the ProfileDetailsViewModel constructor, so
   * reordering that constructor requires matching changes here, in get() and in create().
   */
  public static ProfileDetailsViewModel newInstance(FetchProfileUseCase fetchProfileUseCase,
      ObserveProfileUseCase observeProfileUseCase, UpdateProfileUseCase updateProfileUseCase,
      UpdateLanguageUseCase updateLanguageUseCase, CoroutineDispatcher dispatcher) {
    return new ProfileDetailsViewModel(fetchProfileUseCase, observeProfileUseCase, updateProfileUseCase, updateLanguageUseCase, dispatcher);
  }
}
