/*
 * Builds dashboard RemoteDataSource instances for Dagger: get pulls a DashboardService from the
 * held provider and passes it to the constructor, so every call yields a new RemoteDataSource.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.data_sources;

import com.drasatia.alwayson.features.dashboard.data.remote.services.DashboardService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<DashboardService> serviceProvider;

  public RemoteDataSource_Factory(Provider<DashboardService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the service is only requested once get runs.
   */
  public static RemoteDataSource_Factory create(Provider<DashboardService> serviceProvider) {
    return new RemoteDataSource_Factory(serviceProvider);
  }

  public static RemoteDataSource newInstance(DashboardService service) {
    return new RemoteDataSource(service);
  }
}
