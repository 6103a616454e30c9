package app.ui.render

import android.util.Log
import android.view.View
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import timber.log.Timber
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.uicomponents.models.UnknownUiComponent
import app.uicomponents.Component

/**
 * View holder for unknown ui components, shows no content; the lists also give it each component
 * type they draw no holder for, which it takes as any component.
 * */
class NoViewViewHolder<UC : Component, VB : NoViewViewHolder.ViewBinding>
    (viewBinding: VB) : BaseUiComponentViewHolder<UC, VB>(viewBinding) {
    override fun bind(data: UC) {
        if (Timber.treeCount > 0)
            Timber.log(Log.VERBOSE, null as Throwable?, "NoViewUnknownUiComponentViewHolder : bind")
    }

    data class ViewBinding(
        override val itemView: View,
    ) : ViewBinding2

    companion object :
        ViewHolderFactory(
            R.layout.item_no_view_ui_component
        ) {
        override fun createBinding(view: View): ViewBinding {
            return ViewBinding(view)
        }

        override fun createViewHolder(viewBinding: ViewBinding2): NoViewViewHolder<UnknownUiComponent, ViewBinding> {
            if (Timber.treeCount > 0)
                Timber.log(Log.VERBOSE, null as Throwable?, ":NoViewUnknownUiComponentViewHolder : from")
            return NoViewViewHolder(viewBinding as ViewBinding)
        }
    }
}
