/*
 * Interface a Hilt component implements so that it can inject dependencies into a ProfileActivity.
 */
package com.drasatia.alwayson.features.profile.presentation;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity unused);
}
