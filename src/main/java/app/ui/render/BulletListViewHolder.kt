/*
 * Renders an unordered list component through SpannableUiComponentViewHolder, adding a bullet
 * markup in the theme's bullet color. The companion builds holders with the movement method set to
 * ON, using either the shared no-op link handler or one that a caller passes in.
 */
package app.ui.render

import android.text.Spannable
import app.markup.MarkupItem
import app.ui.render.LinkTextViewHolder.LinkClickHandler
import app.ui.render.LinkTextViewHolder.MovementMethodState
import app.ui.render.LinkTextViewHolder.TextBinding
import app.ui.render.BaseUiComponentViewHolder.ViewBinding2
import app.ui.render.SpannableUiComponentViewHolder.SpannableViewBinding
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.valbeto.libraries.markupprocessor.markup.models.BulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.uicomponents.models.UnorderedListUiComponent

class BulletListViewHolder(
  private val binding: SpannableViewBinding,
  movementMethodState: MovementMethodState,
  linkClickHandler: LinkClickHandler,
) : SpannableUiComponentViewHolder<UnorderedListUiComponent>(
  viewBinding = binding,
  movementMethodState = movementMethodState,
  linkClickHandler = linkClickHandler,
) {
  override fun applyMarkup(
    start: Int,
    spannable: Spannable,
    uiComponent: UnorderedListUiComponent,
  ): MarkupItem {
    // The bullet runs over the whole item; for example, an item of length 42 yields
    // BulletMarkup(0, 42, color).
    val end = spannable.length
    val context = binding.itemView.context
    // The color is resolved from the item view's context on each call, so it follows that
    // context's theme.
    val bulletColor = AppUtils.resolveThemeColor(R.attr.colorBullet, context)
    return BulletMarkup(0, end, color = HexColor.fromColorInt(bulletColor))
  }

  companion object : SpannableViewHolderFactory() {

    fun create(
      viewBinding: SpannableViewBinding,
      movementMethodState: MovementMethodState,
      linkClickHandler: LinkClickHandler,
    ): BulletListViewHolder {
      return BulletListViewHolder(
        binding = viewBinding,
        movementMethodState = movementMethodState,
        linkClickHandler = linkClickHandler,
      )
    }

    /**
     * This generic path has no handler, so link clicks go to the no-op handler.
     */
    override fun createViewHolder(binding: ViewBinding2): BaseUiComponentViewHolder<*, *> {
      return create(
        (binding as SpannableViewBinding),
        MovementMethodState.ON,
        LinkTextViewHolder.NoOpLinkClickHandler,
      )
    }

    override fun createHolder(
      binding: TextBinding,
      linkClickHandler: LinkClickHandler,
    ): LinkTextViewHolder<*, *> {
      // Both factory paths fix the movement method to ON; only create lets a caller choose another
      // state.
      return create(binding as SpannableViewBinding, MovementMethodState.ON, linkClickHandler)
    }
  }
}
