/*
 * Renders a news feed header row: a title with its slug and tag, plus a live-blink indicator. A
 * full bind sets both parts. A partial update reads the old model from the first payload and
 * redraws the title only when the title, slug or tag text has changed. Tag colours are read from
 * the theme once, when the holder is built, and reused for every tag. The blink animation is
 * applied on bind and on attach, and cleared on unbind.
 */
package app.newsfeed.header

import androidx.collection.ArraySet
import androidx.collection.arraySetOf
import app.imageloader.ImageLoader
import app.paging.adapter.MessageCallback
import app.ui.base.KeyedState
import app.ui.render.LinkTextViewHolder
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import app.ui.render.LinkTextViewHolder.LinkClickHandler as NewsFeedAdapterMarkupLinkClickHandler
import app.ui.render.createParagraphViewHolder
import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import com.valbeto.libraries.newscommonmodels.detail.data.Tag
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import viewbinding.ImageTextBinding

class NewsFeedHeaderViewHolder(
    private val binding: ImageTextBinding,
    imageLoader: ImageLoader,
    markupLinkClickHandler: NewsFeedAdapterMarkupLinkClickHandler,
    feedActionsCallback: MessageCallback,
    isCompact: Boolean,
) : BaseNewsFeedViewHolder(
    binding,
    feedActionsCallback,
    imageLoader,
    isCompact = isCompact,
) {
    /**
     * The link-aware title setup is built once per holder, with the movement method off, and
     * passed into every title update.
     */
    private val titleLinker = createParagraphViewHolder(
        binding.root, binding.textTitle,
        markupLinkClickHandler,
        LinkTextViewHolder.MovementMethodState.OFF,
    )

    /**
     * Read once against the holder's context, so a theme change only takes effect in a newly
     * created holder.
     */
    private val tagBackgroundColor = HexColor.fromColorInt(
        AppUtils.resolveThemeColor(
            R.attr.colorOnPrimaryTwo,
            binding.root.context,
        )
    )

    private val tagTextColor = HexColor.fromColorInt(
        AppUtils.resolveThemeColor(
            R.attr.colorOnSurfaceInverse,
            binding.root.context,
        )
    )

    /**
     * Only NEWS_FEED_ITEM_CHANGED is declared as a supported state key.
     */
    override val supportedKeys: ArraySet<KeyedState.StateKey> =
        arraySetOf(KeyedState.StateKey.NEWS_FEED_ITEM_CHANGED)

    override fun shouldApplySlugColor(): Boolean = false

    override fun attachedToWindow() {
        binding.ivLiveBlink.applyLiveBlinkerAnimationOnAttachToWindow()
    }

    /**
     * Every tag gets the same start and end colour, whatever its content.
     */
    override fun getTagBackgroundColorStart(tag: Tag): HexColor = tagBackgroundColor

    override fun getTagTextColor(tag: Tag): HexColor = tagTextColor

    override fun getTagBackgroundColorEnd(tag: Tag?): HexColor = tagBackgroundColor

    override fun bind(data: NewsFeedParsedDataModel) {
        val title = data.header.title
        updateHeaderTitle(
            textView = binding.textTitle,
            titleLinker = titleLinker,
            title = title,
            slug = data.header.slug,
            slugColor = data.categoryColor,
            tag = data.header.tag,
        )

        // A null blog counts as not live, so the blinker animates only when isLive is true.
        binding.ivLiveBlink.applyLiveBlinkAnimation(data.blog?.isLive == true)
    }

    override fun unbind() {
        clearAnimation(binding.ivLiveBlink)
    }

    override fun bindWith(
        data: NewsFeedParsedDataModel,
        payloads: List<KeyedState>,
        position: Int
    ) {
        val newData = data

        // Without a NewsFeedPayload in the first slot there is nothing to compare against, so the
        // partial update does nothing.
        val oldData = (payloads.getOrNull(0) as? NewsFeedPayload)?.oldData ?: return

        // Skip re-rendering when title, slug and tag text are unchanged
        if (oldData.header.title == newData.header.title){
            // Because the tag is compared through tag?.text, two absent tags count as equal, and
            // so does an absent tag against a tag whose text is null.
            if (newData.header.slug == oldData.header.slug && newData.header.tag?.text == oldData.header.tag?.text){
                return
            }
        }
        // Any single change redraws everything. For example, if only the slug changes, the title,
        // slug and tag are all redrawn with the new category colour.
        updateHeaderTitle(
            textView = binding.textTitle,
            titleLinker = titleLinker,
            title = newData.header.title,
            slug = newData.header.slug,
            slugColor = newData.categoryColor,
            tag = newData.header.tag,
        )
    }

    companion object
}
