/*
 * Supplies SoundPlayRepository instances to Dagger: each get call queries the Context Provider
 * passed to the constructor or to create, and newInstance hands that Context to the repository's
 * constructor.
 */
package com.ixritix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPlayRepository_Factory implements Factory<SoundPlayRepository> {
  public final Provider<Context> contextProvider;

  public SoundPlayRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundPlayRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SoundPlayRepository_Factory create(Provider<Context> contextProvider) {
    return new SoundPlayRepository_Factory(contextProvider);
  }

  public static SoundPlayRepository newInstance(Context context) {
    return new SoundPlayRepository(context);
  }
}
