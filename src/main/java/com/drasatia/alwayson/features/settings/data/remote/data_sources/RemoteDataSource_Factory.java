/*
 * Dagger factory that builds a RemoteDataSource around the SettingsService obtained from its
 * provider. get() resolves the service on each call and passes it to newInstance(), which calls
 * the constructor directly.
 */
package com.drasatia.alwayson.features.settings.data.remote.data_sources;

import com.drasatia.alwayson.features.settings.data.remote.services.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<SettingsService> serviceProvider;

  public RemoteDataSource_Factory(Provider<SettingsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * create() is equivalent to the constructor, since both only store the provider.
   */
  public static RemoteDataSource_Factory create(Provider<SettingsService> serviceProvider) {
    return new RemoteDataSource_Factory(serviceProvider);
  }

  public static RemoteDataSource newInstance(SettingsService service) {
    return new RemoteDataSource(service);
  }
}
