/*
 * Supplies VideoPlayRepository instances to Dagger: every get asks the stored Context Provider for
 * a Context, and newInstance passes it straight to the repository's constructor.
 */
package com.ixritix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayRepository_Factory implements Factory<VideoPlayRepository> {
  public final Provider<Context> contextProvider;

  public VideoPlayRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayRepository get() {
    return newInstance(contextProvider.get());
  }

  public static VideoPlayRepository_Factory create(Provider<Context> contextProvider) {
    return new VideoPlayRepository_Factory(contextProvider);
  }

  public static VideoPlayRepository newInstance(Context context) {
    return new VideoPlayRepository(context);
  }
}
