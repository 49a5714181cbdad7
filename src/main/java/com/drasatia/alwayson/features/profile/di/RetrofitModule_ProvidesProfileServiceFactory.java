/*
 * Supplies the ProfileService that RemoteDataSource is built around, creating it from the Retrofit
 * instance that the stored provider returns.
 */
package com.drasatia.alwayson.features.profile.di;

import com.drasatia.alwayson.features.profile.data.remote.services.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitModule_ProvidesProfileServiceFactory implements Factory<ProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileService get() {
    // Retrofit is resolved on every call and the module method runs again each time, so the
    // factory itself keeps no service.
    return providesProfileService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesProfileServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesProfileServiceFactory(retrofitProvider);
  }

  public static ProfileService providesProfileService(Retrofit retrofit) {
    // A null result from the module method throws NullPointerException here, so callers never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesProfileService(retrofit));
  }
}
