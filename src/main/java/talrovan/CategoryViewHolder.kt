/*
 * Binds one preference category to its row view. The circle background and the title are tinted by
 * selection state. A click listener is set on the whole row, and CategoryAdapter answers
 * ClickMessage by toggling that category's selection.
 */
package talrovan

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import app.binding.CategoryItemBinding
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.valbeto.features.categorypreference.data.models.PrefCategory

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    messageCallback: MessageCallback
) : MessageViewHolder<PrefCategory>(binding.root, messageCallback) {

    override fun bind(data: PrefCategory) {
        // Selected rows use the theme's colorSecondary for both background and text; unselected
        // rows use colorOnPrimary.
        val attr = if (data.selected)
            R.attr.colorSecondary
        else
            R.attr.colorOnPrimary

        // mutate() gives this row its own drawable state, so tinting one row doesn't recolor other
        // rows that load the same resource. requireNotNull throws if the resource can't be loaded.
        val bgDrawable = requireNotNull(
            AppCompatResources.getDrawable(itemView.context, R.drawable.ic_background_circle)
        ).mutate()
        DrawableCompat.setTint(bgDrawable,
            AppUtils.resolveThemeColor(attr, itemView.context)
        )
        binding.categoryLayout.background = bgDrawable

        binding.titleText.setTextColor(AppUtils.resolveThemeColor(attr, itemView.context))
        binding.category = data
        // Applies the binding now, so a recycled view shows the new category at once.
        binding.executePendingBindings()
    }

    init {
        // The tap is handed on as app.observers.ViewClickListener's branch 2 does it, until that
        // dispatcher builds.
        itemView.setOnClickListener { sendMessage(ClickMessage) }
    }

    /**
     * The message type the adapter matches to toggle the bound category.
     */
    object ClickMessage : AdapterMessage<Unit>

    companion object
}
