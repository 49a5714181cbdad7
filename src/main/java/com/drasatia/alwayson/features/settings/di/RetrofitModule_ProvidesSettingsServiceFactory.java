/*
 * Dagger factory that exposes the SettingsService which RetrofitModule creates from a Retrofit
 * instance. get() resolves Retrofit on every call and forwards it to providesSettingsService().
 */
package com.drasatia.alwayson.features.settings.di;

import com.drasatia.alwayson.features.settings.data.remote.services.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesSettingsServiceFactory implements Factory<SettingsService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesSettingsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    return providesSettingsService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesSettingsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesSettingsServiceFactory(retrofitProvider);
  }

  /**
   * Delegates to the module's shared INSTANCE and rejects a null result: checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so callers never receive a null
   * service.
   */
  public static SettingsService providesSettingsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesSettingsService(retrofit));
  }
}
