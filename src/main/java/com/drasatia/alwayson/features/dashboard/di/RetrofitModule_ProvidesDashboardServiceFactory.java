/*
 * Supplies DashboardService to Dagger by taking a Retrofit from its provider and delegating to the
 * RetrofitModule singleton's providesDashboardService. The result is null-checked, so a module
 * that returns null fails with an exception at injection time instead of passing null on.
 */
package com.drasatia.alwayson.features.dashboard.di;

import com.drasatia.alwayson.features.dashboard.data.remote.services.DashboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesDashboardServiceFactory implements Factory<DashboardService> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesDashboardServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardService get() {
    return providesDashboardService(retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesDashboardServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesDashboardServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already built.
   */
  public static DashboardService providesDashboardService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesDashboardService(retrofit));
  }
}
