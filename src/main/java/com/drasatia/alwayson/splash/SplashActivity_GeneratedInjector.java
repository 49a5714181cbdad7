package com.drasatia.alwayson.splash;

/** Generated entry point to setup field-injection. */
public interface SplashActivity_GeneratedInjector {
  /** Injects dependencies into the supplied {@link SplashActivity}. */
  void injectSplashActivity(SplashActivity splashActivity);
}
