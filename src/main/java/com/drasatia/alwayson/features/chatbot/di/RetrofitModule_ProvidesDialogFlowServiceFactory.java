/*
 * Supplies the chat-bot DialogFlowService to Dagger by fetching a Retrofit from its provider and
 * delegating to the RetrofitModule singleton's providesDialogFlowService. The result passes
 * through a non-null check, so a module method that returns null fails with an exception at
 * injection time instead of handing null downstream.
 */
package com.drasatia.alwayson.features.chatbot.di;

import com.drasatia.alwayson.features.chatbot.data.remote.service.DialogFlowService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesDialogFlowServiceFactory implements Factory<DialogFlowService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesDialogFlowServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DialogFlowService get() {
    return providesDialogFlowService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesDialogFlowServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesDialogFlowServiceFactory(retrofitProvider);
  }

  /**
   * Static form usable without a factory instance; it takes an already built Retrofit.
   */
  public static DialogFlowService providesDialogFlowService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesDialogFlowService(retrofit));
  }
}
