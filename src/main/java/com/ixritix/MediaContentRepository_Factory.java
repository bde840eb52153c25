/*
 * Builds a MediaContentRepository for Dagger's graph from three Providers: a Context, a
 * SoundPlayRepository and a VideoPlayRepository. The constructor or create stores the Providers
 * once. Each call to get asks every Provider for a value and passes all three to newInstance,
 * which calls the repository's constructor.
 */
package com.ixritix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaContentRepository_Factory implements Factory<MediaContentRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<SoundPlayRepository> soundPlayRepositoryProvider;

  public final Provider<VideoPlayRepository> videoPlayRepositoryProvider;

  public MediaContentRepository_Factory(Provider<Context> contextProvider,
      Provider<SoundPlayRepository> soundPlayRepositoryProvider,
      Provider<VideoPlayRepository> videoPlayRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.soundPlayRepositoryProvider = soundPlayRepositoryProvider;
    this.videoPlayRepositoryProvider = videoPlayRepositoryProvider;
  }

  @Override
  public MediaContentRepository get() {
    // The Providers are queried in argument order, Context first. Whether the same dependency
    // instance is reused across calls depends on those Providers, not on this class.
    return newInstance(contextProvider.get(), soundPlayRepositoryProvider.get(), videoPlayRepositoryProvider.get());
  }

  public static MediaContentRepository_Factory create(Provider<Context> contextProvider,
      Provider<SoundPlayRepository> soundPlayRepositoryProvider,
      Provider<VideoPlayRepository> videoPlayRepositoryProvider) {
    return new MediaContentRepository_Factory(contextProvider, soundPlayRepositoryProvider, videoPlayRepositoryProvider);
  }

  public static MediaContentRepository newInstance(Context context,
      SoundPlayRepository soundPlayRepository, VideoPlayRepository videoPlayRepository) {
    return new MediaContentRepository(context, soundPlayRepository, videoPlayRepository);
  }
}
