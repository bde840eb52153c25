/*
 * Fills three fields of a MainActivity from Dagger providers. The constructor, or create, stores
 * one Provider for each dependency. injectMembers then takes a value from each provider in turn
 * and passes it to a static setter that writes the field directly. The static setters can also be
 * called on their own to set one field without touching the other two.
 */
package com.welnonex;

import androidx.lifecycle.ViewModelProvider;

import com.dorririx.FragmentCentralManger;
import com.ixritix.MediaContentRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * These fields hold providers rather than values, so each injectMembers call asks for fresh
   * values with get(). Whether two activities share an instance depends on how each provider is
   * scoped.
   */
  public final Provider<MediaContentRepository> mediaContentRepositoryProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public final Provider<FragmentCentralManger> fragmentCentralMangerProvider;

  public MainActivity_MembersInjector(
      Provider<MediaContentRepository> mediaContentRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentCentralManger> fragmentCentralMangerProvider) {
    this.mediaContentRepositoryProvider = mediaContentRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentCentralMangerProvider = fragmentCentralMangerProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MediaContentRepository> mediaContentRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FragmentCentralManger> fragmentCentralMangerProvider) {
    return new MainActivity_MembersInjector(mediaContentRepositoryProvider, viewModelFactoryProvider, fragmentCentralMangerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() runs just before its own field is set. If the second provider throws, the
    // repository is already set and the fragment manager is left unset.
    injectMediaContentRepository(instance, mediaContentRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentCentralManger(instance, fragmentCentralMangerProvider.get());
  }

  /**
   * The annotation names the fully qualified MainActivity field that this setter assigns.
   */
  @InjectedFieldSignature("com.welnonex.MainActivity.mediaContentRepository")
  public static void injectMediaContentRepository(MainActivity instance,
      MediaContentRepository mediaContentRepository) {
    instance.mediaContentRepository = mediaContentRepository;
  }

  @InjectedFieldSignature("com.welnonex.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.welnonex.MainActivity.fragmentCentralManger")
  public static void injectFragmentCentralManger(MainActivity instance,
      FragmentCentralManger fragmentCentralManger) {
    instance.fragmentCentralManger = fragmentCentralManger;
  }
}
