package org.koin.android.viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

import org.koin.android.viewmodel.ViewModelParameter
import org.koin.android.viewmodel.createViewModelProvider
import org.koin.android.viewmodel.resolveInstance
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * To use in a ViewModelStoreOwner (ComponentActivity), with a Scoped ViewModel
 */
inline fun <reified T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): T = getViewModel(owner, T::class, qualifier, parameters)

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * To use in a ViewModelStoreOwner (ComponentActivity), with a Scoped ViewModel
 */
inline fun <reified T : ViewModel> Scope.viewModel(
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
fun <T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
): T {
    // Only the owner's viewModelStore goes into the parameter, so the owner object itself is not
    // kept. The resolved instance is tied to that store. The Koin-level overloads reach this same
    // path through the root scope.
    return this.getViewModel(ViewModelParameter(clazz, qualifier, parameters, owner.viewModelStore))
}

/**
 * [ViewModel] Viewmodel Android Koin entry point
 * Get the Instance defined with given nullable Qualifier & Scope & receiver type
 * Inject parameters lambda into instance constructor
 * @param viewModelParameters - definition of ViewModelParameters
 */
fun <T : ViewModel> Scope.getViewModel(viewModelParameters: ViewModelParameter<T>): T =
    resolveInstance(createViewModelProvider(viewModelParameters), viewModelParameters)
