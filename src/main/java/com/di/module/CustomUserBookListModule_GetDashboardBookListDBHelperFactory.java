/*
 * Exposes the module's getDashboardBookListDBHelper() as a Dagger Factory: create() wraps a module
 * instance, and each get() calls the static helper, which asks that module for a result every
 * time, with no caching at this level.
 */
package com.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fennodor.bookModule.dashboardBookList.DashboardBookListDBHelper;

public final class CustomUserBookListModule_GetDashboardBookListDBHelperFactory implements Factory<DashboardBookListDBHelper> {
  public final CustomUserBookListModule module;

  public CustomUserBookListModule_GetDashboardBookListDBHelperFactory(
      CustomUserBookListModule module) {
    this.module = module;
  }

  @Override
  public DashboardBookListDBHelper get() {
    return getDashboardBookListDBHelper(module);
  }

  public static CustomUserBookListModule_GetDashboardBookListDBHelperFactory create(
      CustomUserBookListModule module) {
    return new CustomUserBookListModule_GetDashboardBookListDBHelperFactory(module);
  }

  public static DashboardBookListDBHelper getDashboardBookListDBHelper(
      CustomUserBookListModule instance) {
    // A null from the module fails at once with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardBookListDBHelper());
  }
}
