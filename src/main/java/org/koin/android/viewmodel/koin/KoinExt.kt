package org.koin.android.viewmodel.koin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

import org.koin.android.viewmodel.ViewModelParameter
import org.koin.android.viewmodel.scope.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * To use in a ViewModelStoreOwner (ComponentActivity), with a Scoped ViewModel
 */
inline fun <reified T : ViewModel> Koin.getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): T = getViewModel(owner, T::class, qualifier, parameters)

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * To use in a ViewModelStoreOwner (ComponentActivity), with a Scoped ViewModel
 */
inline fun <reified T : ViewModel> Koin.viewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(owner, qualifier, parameters) }

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * Get the ViewModel of given class or subclass
 * @param owner - ViewModelStoreOwner (ComponentActivity)
 * @param clazz - ViewModel class
 * @param qualifier - another definition path (to reach root scope for instance)
 * @param parameters - injected parameters into ViewModel constructor
 */
fun <T : ViewModel> Koin.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
): T {
    // Always resolves against the root scope, never a narrower one, by delegating to the Scope
    // overload. Only the qualifier can select a different definition here.
    return this._scopeRegistry.rootScope.getViewModel(owner, clazz, qualifier, parameters)
}

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * Get the Instance defined with given nullable Qualifier & Scope & receiver type
 * Inject parameters lambda into instance constructor
 * @param viewModelParameters - definition of ViewModelParameters
 */
fun <T : ViewModel> Koin.getViewModel(viewModelParameters: ViewModelParameter<T>): T {
    // Same root-scope delegation as above, for callers that already built a ViewModelParameter; it
    // is passed through as is.
    return this._scopeRegistry.rootScope.getViewModel(viewModelParameters)
}
