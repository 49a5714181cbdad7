package com.drasatia.alwayson.UserRegistration;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import javax.annotation.processing.Generated;

@Generated("com.google.dagger.internal.codegen.ComponentProcessor")
@OriginatingElement(
    topLevelClass = RegistrationConfirmationActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RegistrationConfirmationActivity_GeneratedInjector {
  void injectRegistrationConfirmationActivity(
      RegistrationConfirmationActivity registrationConfirmationActivity);
}
