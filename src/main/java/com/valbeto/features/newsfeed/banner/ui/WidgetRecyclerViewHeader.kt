/*
 * Shows a single widget as a footer row of a paged RecyclerView and hides it while its value is
 * the ContentType.dummy sentinel. The view holder built here reports taps back as adapter messages
 * through adapterMessageCallback. handleMessage reads the current value as a TabularChartWidget
 * and picks the selected tab by matching props.name. It then forwards share, CTA, tab and banner
 * events to the Callback.
 */
package com.valbeto.features.newsfeed.banner.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.SimpleFooter
import app.sync.state.SyncState
import app.ui.render.LinkTextViewHolder
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.widget.Action
import com.valbeto.libraries.widget.widgettypes.TabularChartWidget
import com.valbeto.libraries.widget.widgettypes.WidgetTab
import contenttype.ContentType

class WidgetRecyclerViewHeader(
    widget: ContentType,
    private val linkClickHandler: (HyperlinkMarkup) -> Unit,
    private val callback: Callback,
    private val props: SyncState,
    private val imageLoader: ImageLoader,
) : SimpleFooter<ContentType>(initialValue = widget) {

    override val viewType: Int = -4

    /**
     * A message from a row with no adapter position returns null and never reaches handleMessage.
     * Because value is read when the message arrives, handling always uses the latest widget data.
     */
    val adapterMessageCallback: MessageCallback = object : MessageCallback {
        @Suppress("UNCHECKED_CAST")
        override fun <R> invoke(position: Int, message: AdapterMessage<R>): R =
            if (position != RecyclerView.NO_POSITION) {
                handleMessage(position, value, message)
            } else {
                null as R
            }
    }

    /**
     * Wraps the plain lambda in the LinkClickHandler interface that the view holder expects.
     */
    private val markupLinkClickHandler = object : LinkTextViewHolder.LinkClickHandler {
        override fun onLinkClicked(markup: HyperlinkMarkup) = linkClickHandler(markup)
    }

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<ContentType> = WidgetViewHolder.create(
        parent = parent,
        linkClickHandler = markupLinkClickHandler,
        adapterMessageCallback = adapterMessageCallback,
        props = props,
        imageLoader = imageLoader,
    )

    /**
     * This is an identity check, so only the exact dummy instance hides the row; an equal but
     * distinct instance still shows.
     */
    override val isVisible: Boolean get() = value !== ContentType.dummy

    /**
     * For example, with tab ids "a" and "b" and props.name "c", no id matches and tab "b" is used.
     * An empty tab list yields null.
     */
    private fun getSelectedWidgetTab(widget: TabularChartWidget): WidgetTab? {
        // if none of the tabs has an id that matches props, consider the last item of tabs.
        return widget.data.tabs.find { it.id == props.name } ?: widget.data.tabs.lastOrNull()
    }

    private fun getSelectedWidgetTabBannerAction(widget: TabularChartWidget): Action? {
        val selectedWidgetTab: WidgetTab? = getSelectedWidgetTab(widget)
        return selectedWidgetTab?.banner?.actionData?.let { Action(actionData = it) }
    }

    /**
     * If the selected tab has no bottomBtnCta action data, the widget-level cta action is used
     * instead, which may also be null.
     */
    private fun getSelectedWidgetTabCTAAction(widget: TabularChartWidget): Action? {
        val selectedWidgetTab: WidgetTab? = getSelectedWidgetTab(widget)
        return selectedWidgetTab?.bottomBtnCta?.actionData?.let {
            Action(actionData = it)
        } ?: widget.data.cta?.action
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R : Any?> handleMessage(
        position: Int,
        value: ContentType?,
        message: AdapterMessage<R>,
    ): R {
        // Throws IllegalArgumentException when the value is not a TabularChartWidget, so any
        // message from another widget type fails here.
        val widget: TabularChartWidget = requireNotNull(value as? TabularChartWidget)
        when (message) {
            is WidgetViewHolder.ShareClicked ->
                widget.data.run {
                    callback.onShareClicked(
                        shareURL = share,
                        id = widget.id,
                        title = title,
                        eventData = message.selectedTab,
                    )
                }

            // CtaClicked is matched by equality, not by type. It fires two callbacks in order:
            // first the resolved action, then onWidgetItemClicked with the widget's cta text as
            // the tag.
            WidgetViewHolder.CtaClicked -> {
                callback.onCtaClicked(
                    action = getSelectedWidgetTabCTAAction(widget),
                )
                callback.onWidgetItemClicked(
                    id = widget.id,
                    title = widget.data.title,
                    tag = widget.data.cta?.text,
                )
            }

            is WidgetViewHolder.TabItemClicked -> {
                callback.onWidgetItemClicked(
                    id = widget.id,
                    title = widget.data.title,
                    tag = message.tabTitle,
                )
            }

            is WidgetViewHolder.BannerClicked -> {
                callback.onInBannerClicked(
                    action = getSelectedWidgetTabBannerAction(widget),
                )
            }

            else -> throw NotImplementedError("Widget action not implemented $message")
        }
        // Every handled message returns Unit. R is therefore only meaningful as Unit for these
        // messages.
        return Unit as R
    }

    interface Callback {
        fun onShareClicked(
            shareURL: String?,
            id: String?,
            title: String?,
            eventData: String?,
        )

        fun onCtaClicked(action: Action?)

        fun onInBannerClicked(action: Action?)

        fun onWidgetItemClicked(id: String?, title: String?, tag: String?)
    }
}
