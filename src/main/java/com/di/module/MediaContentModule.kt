/*
 * Empty Dagger module with no bindings yet.
 */
package com.di.module

import dagger.Module

@Module
class MediaContentModule
