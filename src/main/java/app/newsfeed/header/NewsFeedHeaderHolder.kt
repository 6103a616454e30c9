/*
 * Renders a feed header's title into one text view, building the markup renderer once per holder
 * and reusing it for full binds and for payload-driven partial rebinds. A full bind always redraws
 * the title. A partial rebind reads the previous model from the first payload and redraws only
 * when the title, slug or tag text differ.
 */
package app.newsfeed.header

import android.widget.TextView

import app.imageloader.ImageLoader
import app.paging.adapter.MessageCallback
import app.ui.base.KeyedState
import app.ui.render.LinkTextViewHolder
import app.update.ResultUnwrapper
import app.ui.render.LinkTextViewHolder.LinkClickHandler as MarkupLinkClickHandler
import app.ui.render.createParagraphViewHolder
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import viewbinding.SimpleTextBinding

class NewsFeedHeaderHolder(
    private val binding: SimpleTextBinding,
    imageLoader: ImageLoader,
    markupLinkClickHandler: MarkupLinkClickHandler,
    callback: MessageCallback,
    isFollowingEnabled: Boolean
) : BaseNewsFeedViewHolder(binding, callback, imageLoader, isFollowingEnabled) {
    /**
     * Created once at construction with the movement method state OFF, and shared by both bind
     * paths so neither path builds a new renderer.
     */
    private val titleMarkup = createParagraphViewHolder(
        binding.root,
        binding.textTitle,
        markupLinkClickHandler,
        movementMethodState = LinkTextViewHolder.MovementMethodState.OFF
    )

    override fun bind(data: NewsFeedParsedDataModel) {
        binding.textTitle.updateHeaderTitle(
            titleMarkup,
            data.header.title,
            data.header.slug,
            data.categoryColor,
            data.header.tag
        )
    }

    override fun bindWith(data: NewsFeedParsedDataModel, payloads: List<KeyedState>, screenPosition: Int) {
        // Only the first payload is read; an empty list or a payload of another type gives null,
        // and the method returns without touching the view.
        val newsFeedPayload = payloads.getOrNull(0) as? NewsFeedPayload

        // Return if there isn't payload or if there isn't an oldData
        val oldFeedData = newsFeedPayload?.oldData ?: return

        // If title, slug and tag text are unchanged then no updates
        if (oldFeedData.header.title == data.header.title
            && data.header.slug == oldFeedData.header.slug
            && data.header.tag?.text == oldFeedData.header.tag?.text
        )
            return

        // Update the header title
        binding.textTitle.updateHeaderTitle(
            titleMarkup,
            data.header.title,
            data.header.slug,
            data.categoryColor,
            data.header.tag
        )
    }

    companion object
}
