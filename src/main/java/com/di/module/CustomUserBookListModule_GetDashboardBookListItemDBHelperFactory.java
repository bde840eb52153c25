/*
 * Exposes the module's getDashboardBookListItemDBHelper() as a Dagger Factory: get() and the
 * static helper both route through the module held since create() or the constructor, so each call
 * reaches the module again.
 */
package com.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fennodor.bookModule.dashboardBookList.DashboardBookListItemDBHelper;

public final class CustomUserBookListModule_GetDashboardBookListItemDBHelperFactory implements 
    Factory<DashboardBookListItemDBHelper> {
  public final CustomUserBookListModule module;

  public CustomUserBookListModule_GetDashboardBookListItemDBHelperFactory(
      CustomUserBookListModule module) {
    this.module = module;
  }

  @Override
  public DashboardBookListItemDBHelper get() {
    return getDashboardBookListItemDBHelper(module);
  }

  public static CustomUserBookListModule_GetDashboardBookListItemDBHelperFactory create(
      CustomUserBookListModule module) {
    return new CustomUserBookListModule_GetDashboardBookListItemDBHelperFactory(module);
  }

  public static DashboardBookListItemDBHelper getDashboardBookListItemDBHelper(
      CustomUserBookListModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardBookListItemDBHelper());
  }
}
