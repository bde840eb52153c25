/*
 * Dependency-injection factory for MainActivityViewModel: create wraps an Application provider,
 * and each get() call asks that provider for the Application and hands it to newInstance, which
 * constructs a fresh view model rather than reusing one.
 */
package com.melleRio;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  public final Provider<Application> applicationProvider;

  public MainActivityViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MainActivityViewModel_Factory(applicationProvider);
  }

  public static MainActivityViewModel newInstance(Application application) {
    return new MainActivityViewModel(application);
  }
}
