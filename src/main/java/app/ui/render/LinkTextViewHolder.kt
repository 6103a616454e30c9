/*
 * Shared base for holders that show rich text in one TextView. Subclasses turn a component into a
 * Spannable, and the final bind sets it and then leaves, sets or clears a LinkMovementMethod
 * depending on MovementMethodState. The Factory inflates a layout, builds the TextBinding and
 * hands a LinkClickHandler to the new holder. That handler is reached through the TextProperties
 * passed to every buildSpannable call.
 */
package app.ui.render

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.markup.render.TextProperties
import app.uicomponents.ContentComponent
import app.ui.render.LinkTextViewHolder.TextBinding
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup

/**
 * A base ViewHolder for UI components displaying rich text,
 * supporting markup features like hyperlinks.
 *
 * This class centralizes the logic for managing a [TextView]'s state and behavior,
 * delegating content-specific logic to abstract methods.
 *
 * @param UC The [ContentComponent] type this ViewHolder is responsible for.
 * @param VB The [TextBinding] type that provides the view references.
 */
abstract class LinkTextViewHolder<UC : ContentComponent, VB : TextBinding>(
  viewBinding: VB,
  protected val movementMethodState: MovementMethodState,
  protected val linkClickHandler: LinkClickHandler
) : BaseUiComponentViewHolder<UC, VB>(viewBinding) {

  protected val textView = viewBinding.textView

  /**
   * Passed to buildSpannable on every bind; its getters read the TextView and baseTextSize at call
   * time, and setHyperlink forwards the markup to linkClickHandler.
   */
  private val textProperties: TextProperties = object : TextProperties {

    override fun getTextSize() = textView.lineSpacingExtra

    override fun getMaxWidth(): Float = getBaseTextSize()

    override fun setHyperlink(markup: HyperlinkMarkup) {
      linkClickHandler.onLinkClicked(markup)
    }
  }
  protected open fun getBaseTextSize(): Float = textView.textSize

  /**
   * ON sets the movement method once at construction, AUTO decides it on each bind from
   * hasHyperlinks, and OFF never touches it.
   */
  enum class MovementMethodState { OFF, ON, AUTO }

  fun interface LinkClickHandler {
    fun onLinkClicked(markup: HyperlinkMarkup)
  }

  interface TextBinding : ViewBinding2 {
    val textView: TextView
  }

  init {
    // This is done once here, since bind manages the movement method only in AUTO mode.
    if (movementMethodState == MovementMethodState.ON) textView.movementMethod =
      LinkMovementMethod.getInstance()
  }

  final override fun bind(uiComponent: UC) {
    // In AUTO mode, a component with a HyperlinkMarkup gets LinkMovementMethod, and the next bind
    // of one without links clears it to null, so a recycled holder keeps nothing from its previous
    // item.
    textView.text = buildSpannable(uiComponent, textProperties)

    // automatic movement method management
    if (movementMethodState == MovementMethodState.AUTO) textView.movementMethod =
      if (hasHyperlinks(uiComponent)) LinkMovementMethod.getInstance() else null
  }

  protected abstract fun buildSpannable(
    uiComponent: UC,
    textProperties: TextProperties,
  ): Spannable

  protected abstract fun hasHyperlinks(uiComponent: UC): Boolean

  abstract class Factory(
    @LayoutRes layoutRes: Int,
  ) : ViewHolderFactory(layoutRes) {

    fun create(parent: ViewGroup, linkClickHandler: LinkClickHandler): LinkTextViewHolder<*, *> {
      // The binding is cast unchecked to VB, so createBinding must return the subclass's own
      // binding type.
      return createHolder(createBinding(inflateLayout(parent, layoutRes)) as TextBinding, linkClickHandler)
    }

    protected abstract fun createHolder(
      binding: TextBinding,
      linkClickHandler: LinkClickHandler,
    ): LinkTextViewHolder<*, *>

    /**
     * Final, so this path always yields a LinkTextViewHolder; the cast throws if the inherited
     * creation returns another holder type.
     */
    final override fun createHolder(parent: ViewGroup, layoutRes: Int): LinkTextViewHolder<*, *> {
      return super.createHolder(parent, layoutRes) as LinkTextViewHolder<*, *>
    }
  }

  companion object {

    val NoOpLinkClickHandler = LinkClickHandler { }
  }
}
