/*
 * Adapts a paged list of DataItem entries into RecyclerView rows, with a footer row handled by
 * FooterListAdapter for network state and retry. getViewType turns each item into an integer,
 * onCreateVH maps that integer to a matching view holder, and onBindVH hands the holder either the
 * wrapped ui component or the raw item. Link taps from text holders and image or share taps from
 * media holders go back through the constructor callbacks. Media taps are resolved by adapter
 * position at click time. Zero or unknown types fall back to an empty holder instead of failing.
 */
package com.valbeto.features.newsfeed.detail.ui.liveblog

import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailFragment
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import app.imageloader.ImageOptions
import timber.log.Timber
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.ui.render.BaseImageViewHolder
import app.ui.render.BaseUiComponentViewHolder
import app.ui.render.BulletListViewHolder
import app.ui.render.HtmlViewHolder
import app.ui.render.ImageViewHolder
import app.ui.render.InstagramViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.NoViewViewHolder
import app.ui.render.OrderedListViewHolder
import app.ui.render.ParagraphViewHolder
import app.ui.render.QuoteViewHolder
import app.ui.render.TwitterViewHolder
import app.ui.render.VideoViewHolder
import app.ui.render.WebViewHolder
import app.ui.render.YoutubeViewHolder
import app.ui.render.Binding
import app.uicomponents.MediaComponent
import web.configure
import app.webview.AndroidWebInterface

/**
 * Two items count as the same row when their hash codes match. A matched row is treated as changed
 * when equals returns false.
 */
val diffCallback: DiffUtil.ItemCallback<DataItem> = object : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem.hashCode() == newItem.hashCode()

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem == newItem
}

class MyComponentAdapter(
    mediaShareClickListener: (Int, MediaComponent) -> Unit,
    mediaClickListener: (Int, MediaComponent) -> Unit,
    retryCallback: () -> Unit,
    private val linkClickHandler: (HyperlinkMarkup) -> Unit,
    private val iAndroidWebInterface: AndroidWebInterface,
) : FooterListAdapter<DataItem, NetworkState>(diffCallback, RetryItem(retryCallback)) {
    /**
     * Looks up the item at tap time, so a recycled holder reports its current row. Taps at
     * NO_POSITION, or on rows whose component is not a MediaComponent, are ignored.
     */
    private val onMediaShareClickListener: (pos: Int) -> Unit = { pos ->
        if (pos != RecyclerView.NO_POSITION) {
            // requireNotNull throws IllegalArgumentException if getItem returns null for this
            // position.
            requireNotNull(getItem(pos)).let {
                val uiComponent = ((it as? DataItem.MyUiComponent)?.uiComponent) as? MediaComponent
                if (uiComponent != null) {
                    mediaShareClickListener(pos, uiComponent)
                }
            }
        }
    }

    /**
     * Wraps the constructor lambda in the interface the text holders expect. One instance is
     * shared by every paragraph, quote and list holder.
     */
    private val markupLinkClickHandler = object : LinkTextViewHolder.LinkClickHandler {
        override fun onLinkClicked(markup: HyperlinkMarkup) {
            linkClickHandler(markup)
        }
    }

    /**
     * Does the same position lookup as the share listener, but forwards to mediaClickListener for
     * taps on the media itself.
     */
    private val onMediaItemClickListener: (pos: Int) -> Unit = { pos ->
        if (pos != RecyclerView.NO_POSITION) {
            requireNotNull(getItem(pos)).let {
                val uiComponent = ((it as? DataItem.MyUiComponent)?.uiComponent) as? MediaComponent
                if (uiComponent != null) {
                    mediaClickListener(pos, uiComponent)
                }
            }
        }
    }

    private fun getImageOptions(viewGroup: ViewGroup) = ImageOptions(
        placeholderResId = R.drawable.ic_bhaskar_placeholder_4x3,
        size = NewsDetailFragment.IMAGE_SIZE_DETAIL,
    )

    /**
     * Uses the component's maxWidth when it is non-null, and layoutType otherwise. Any item that
     * is not a MyUiComponent gets 0, which onCreateVH turns into an empty holder.
     */
    override fun getViewType(position: Int): Int = when (val item = getItem(position)) {
        is DataItem.MyUiComponent -> item.uiComponent.maxWidth
            ?: item.uiComponent.layoutType

        else -> 0
    }

    /**
     * Unwraps MyUiComponent so holders receive the ui component itself. Other items pass through
     * unchanged.
     */
    override fun onBindVH(holder: MessageViewHolder<Any>, position: Int) {
        val item: Any = when (val dataItem = getItem(position)) {
            is DataItem.MyUiComponent -> dataItem.uiComponent
            else -> dataItem
        }
        holder.bind(item)
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> = when (viewType) {
        // The WebView is configured before the binding is built, so the holder receives an already
        // configured view together with iAndroidWebInterface.
        1 -> {
            HtmlViewHolder.Companion.create(
                viewBinding = BaseUiComponentViewHolder.ViewHolderFactory.inflateLayout(
                    parent = parent,
                    layoutRes = HtmlViewHolder.Companion.layoutRes,
                ).let { view ->
                    val webView = view.findViewById<WebView>(R.id.web_ui_component_web_view)
                    webView.configure()
                    WebViewHolder.Binding(view, webView)
                },
                bridgeState = iAndroidWebInterface,
            )
        }

        2 -> {
            ParagraphViewHolder.create(parent, markupLinkClickHandler)
        }

        20001 -> {
            QuoteViewHolder.create(parent, markupLinkClickHandler)
        }

        5 -> {
            OrderedListViewHolder.create(parent, markupLinkClickHandler)
        }

        6 -> {
            BulletListViewHolder.create(parent, markupLinkClickHandler)
        }

        // The listeners read adapterPosition when tapped, not when created, because this holder is
        // reused for many rows. shareTextView is optional and is wired only when present.
        7 -> ImageViewHolder.create(
            parent = parent,
            mediaOptions = BaseImageViewHolder.MediaOptions(
                imageOptions = getImageOptions(parent),
            ),
        ).apply {
            imageView.setOnClickListener { onMediaItemClickListener(adapterPosition) }
            shareTextView?.setOnClickListener { onMediaShareClickListener(adapterPosition) }
        }

        // Video rows use the same two listeners as image rows, so both kinds of tap reach the same
        // callbacks.
        8 -> VideoViewHolder.create(
            parent = parent,
            mediaOptions = BaseImageViewHolder.MediaOptions(
                imageOptions = getImageOptions(parent),
            ),
        ).apply {
            imageView.setOnClickListener { onMediaItemClickListener(adapterPosition) }
            shareTextView?.setOnClickListener { onMediaShareClickListener(adapterPosition) }
        }

        9 -> TwitterViewHolder.create(parent)
        10 -> InstagramViewHolder.create(parent)
        11 -> YoutubeViewHolder.create(parent)

        // The log call runs only when Timber has at least one tree. An empty holder is then
        // returned, so items typed 0 still occupy a row.
        0 -> {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Previously we are throwing exception here. Be careful for older builds")
            }
            NoViewViewHolder.create(parent)
        }

        else -> {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "Previously we are throwing exception here. Be careful for older builds")
            }
            NoViewViewHolder.create(parent)
        }
    }

    companion object {
        /** A video row's tap, as the merged click listener (app.listeners.FeedClickListener) hands it on */
        @JvmStatic
        fun dispatchSecondaryMediaItemClick(adapter: MyComponentAdapter, holder: VideoViewHolder, view: android.view.View) =
            adapter.onMediaItemClickListener(holder.adapterPosition)

        /** An image row's tap, as the merged click listener (app.download.di.DetailClickListener) hands it on */
        @JvmStatic
        fun dispatchMediaItemClick(adapter: MyComponentAdapter, holder: ImageViewHolder, view: android.view.View) =
            adapter.onMediaItemClickListener(holder.adapterPosition)

        /** An image row's share tap, as the merged click listener (app.download.di.ActionClickListener) hands it on */
        @JvmStatic
        fun dispatchMediaShareClick(adapter: MyComponentAdapter, holder: ImageViewHolder, view: android.view.View) =
            adapter.onMediaShareClickListener(holder.adapterPosition)
    }
}
