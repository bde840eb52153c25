/*
 * Registers MainActivityDiComponent as a subcomponent of any graph including this module.
 */
package com.di.core

import com.di.components.MainActivityDiComponent
import dagger.Module

@Module(subcomponents = [MainActivityDiComponent::class])
class AppSubComponents
