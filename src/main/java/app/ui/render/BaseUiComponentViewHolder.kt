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

    abstract class ViewHolderFactory(
        @LayoutRes val layoutRes: Int,
    ) {

        /**
         * The layout is passed in rather than read from layoutRes; createFromFactory passes the
         * factory's own layoutRes.
         */
        open fun createHolder(parent: ViewGroup, @LayoutRes layoutRes: Int): BaseUiComponentViewHolder<*, *> {
            val view = inflateLayout(parent, layoutRes)
            val binding = createBinding(view)
            return createViewHolder(binding)
        }

        abstract fun createViewHolder(viewBinding: ViewBinding2): BaseUiComponentViewHolder<*, *>

        abstract fun createBinding(view: View): ViewBinding2

        /** The factory's holder, over its own layout inflated into parent */
        fun create(parent: ViewGroup): BaseUiComponentViewHolder<*, *> = createHolder(parent, layoutRes)

        companion object {

            /**
             * attachToRoot is false, so the list attaches the view itself while parent still
             * supplies the layout params.
             */
            fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }

    companion object {
        /** The holder that a factory makes, with its layout inflated into the list */
        fun createFromFactory(factory: ViewHolderFactory, parent: ViewGroup): BaseUiComponentViewHolder<*, *> =
            factory.createHolder(parent, factory.layoutRes)

        fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = ViewHolderFactory.inflateLayout(parent, layoutRes)
    }
}
