/*
 * The map key under which the Dagger modules bind each view model into the ViewModelFactory's map
 * (the bind modules' @IntoMap entries; the generated components put the same classes as keys).
 */
package viewmodel

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
