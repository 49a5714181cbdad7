/*
 * Dagger factory for DialogFlowRepository: get asks the stored provider for a
 * RemoteDataSourceInteractor and hands it to newInstance, which calls the constructor. Each get
 * therefore returns a fresh repository, while the interactor's lifetime is decided by its
 * provider.
 */
package com.drasatia.alwayson.features.chatbot.data.repository;

import com.drasatia.alwayson.features.chatbot.data.remote.data_sources.RemoteDataSourceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogFlowRepository_Factory implements Factory<DialogFlowRepository> {
  private final Provider<RemoteDataSourceInteractor> remoteDataSourceProvider;

  public DialogFlowRepository_Factory(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DialogFlowRepository get() {
    // The provider is resolved on every call rather than once in the constructor, so any scoping
    // stays with the provider.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DialogFlowRepository_Factory create(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider) {
    return new DialogFlowRepository_Factory(remoteDataSourceProvider);
  }

  public static DialogFlowRepository newInstance(RemoteDataSourceInteractor remoteDataSource) {
    return new DialogFlowRepository(remoteDataSource);
  }
}
