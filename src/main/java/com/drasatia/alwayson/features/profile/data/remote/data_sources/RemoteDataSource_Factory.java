/*
 * Supplies RemoteDataSource objects to Dagger, building each one around the ProfileService that
 * the stored provider returns.
 */
package com.drasatia.alwayson.features.profile.data.remote.data_sources;

import com.drasatia.alwayson.features.profile.data.remote.services.ProfileService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<ProfileService> serviceProvider;

  public RemoteDataSource_Factory(Provider<ProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // The provider is asked again on every call and its result is wrapped in a new
    // RemoteDataSource; newInstance does the same for callers that already hold a service.
    return newInstance(serviceProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<ProfileService> serviceProvider) {
    return new RemoteDataSource_Factory(serviceProvider);
  }

  public static RemoteDataSource newInstance(ProfileService service) {
    return new RemoteDataSource(service);
  }
}
