/*
 * Stand-in for the balloon library's fragment-bound lazy balloon (com.skydoves.balloon's
 * FragmentBalloonLazy, internal to the library), which R8 copied into the app as this class: the
 * first read creates the balloon through the factory class's public create, for the fragment's
 * activity and its view's lifecycle, and later reads return the same balloon.
 */
package app.util2

import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import kotlin.reflect.KClass

class FragmentLazy<T : Balloon.Factory>(
    private val fragment: Fragment,
    private val factory: KClass<T>,
) : Lazy<Balloon> {
    private var balloon: Balloon? = null

    override val value: Balloon
        get() = balloon ?: factory.java.getDeclaredConstructor().newInstance()
            .create(fragment.requireActivity(), fragment.viewLifecycleOwner)
            .also { balloon = it }

    override fun isInitialized(): Boolean = balloon != null
}
