/*
 * Base for list view holders that bind a Component through a binding object exposing the root
 * view. Each holder type supplies a ViewHolderFactory that inflates the layout, wraps the view in
 * a binding and then builds the holder, in that order. createFromFactory lets a caller drive a
 * factory whose type arguments it does not know.
 */
package app.ui.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.adapter.MessageViewHolder
import app.uicomponents.Component

abstract class BaseUiComponentViewHolder<UC : Component, VB : BaseUiComponentViewHolder.ViewBinding2>(
    viewBinding: VB,
) : MessageViewHolder<UC>(viewBinding.itemView) {
    interface ViewBinding2 {
        val itemView: View
    }

    abstract class ViewHolderFactory<
        VB : ViewBinding2,
        VH : BaseUiComponentViewHolder<*, in VB>,
        >(
        @LayoutRes val layoutRes: Int,
    ) {

        /**
         * The layout is passed in rather than read from layoutRes; createFromFactory passes the
         * factory's own layoutRes.
         */
        open fun createHolder(parent: ViewGroup, @LayoutRes layoutRes: Int): VH {
            val view = inflateLayout(parent, layoutRes)
            val binding = createBinding(view)
            return createViewHolder(binding)
        }

        abstract fun createViewHolder(viewBinding: VB): VH

        abstract fun createBinding(view: View): VB

        companion object {

            /**
             * attachToRoot is false, so the list attaches the view itself while parent still
             * supplies the layout params.
             */
            fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

            /**
             * The cast discards the factory's real type arguments. It holds because createHolder
             * only feeds the factory's own binding into its own createViewHolder.
             */
            @Suppress("UNCHECKED_CAST")
            inline fun createFromFactory(
                factory: ViewHolderFactory<*, *>,
                parent: ViewGroup,
            ): BaseUiComponentViewHolder<*, *> =
                (factory as ViewHolderFactory<ViewBinding2, BaseUiComponentViewHolder<Component, ViewBinding2>>)
                    .createHolder(parent, factory.layoutRes)
        }
    }
}
