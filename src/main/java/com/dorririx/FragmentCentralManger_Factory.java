/*
 * Dagger factory for FragmentCentralManger. get() takes a fresh Context from the provider and
 * passes it to newInstance, so each call returns a new manager rather than a cached one.
 */
package com.dorririx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentCentralManger_Factory implements Factory<FragmentCentralManger> {
  public final Provider<Context> contextProvider;

  public FragmentCentralManger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FragmentCentralManger get() {
    return newInstance(contextProvider.get());
  }

  public static FragmentCentralManger_Factory create(Provider<Context> contextProvider) {
    return new FragmentCentralManger_Factory(contextProvider);
  }

  public static FragmentCentralManger newInstance(Context context) {
    return new FragmentCentralManger(context);
  }
}
