/*
 * Builds ViewModels from a Koin scope through AndroidX's store. createViewModelProvider wraps the
 * request's store in a provider whose factory asks the scope. resolveInstance then reads the
 * instance from that provider, so both calls should get the same ViewModelParameter.
 */
package org.koin.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * What a ViewModel request carries: its class, qualifier, constructor parameters and the store it
 * lives in.
 */
class ViewModelParameter<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier? = null,
    val parameters: (() -> DefinitionParameters)? = null,
    val viewModelStore: ViewModelStore
)

/**
 * A provider on the request's store whose factory builds the instance from this scope's
 * definitions.
 */
fun <T : ViewModel> Scope.createViewModelProvider(vmParams: ViewModelParameter<T>): ViewModelProvider {
    val scope = this
    return ViewModelProvider(vmParams.viewModelStore, object : ViewModelProvider.Factory {
        // The requested modelClass is ignored: the scope resolves vmParams.clazz with its
        // qualifier and parameters. The provider calls this only when its store holds nothing
        // under the key.
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            scope.get(vmParams.clazz, vmParams.qualifier, vmParams.parameters)
    })
}

/**
 * The store's instance of the requested class, kept under the qualifier's key when there is one.
 */
fun <T : ViewModel> resolveInstance(viewModelProvider: ViewModelProvider, vmParams: ViewModelParameter<T>): T {
    val javaClass = vmParams.clazz.java
    // The qualifier's text is the store key, so differently qualified requests for one class keep
    // separate instances.
    return if (vmParams.qualifier != null) viewModelProvider.get(vmParams.qualifier.toString(), javaClass)
    else viewModelProvider.get(javaClass)
}
