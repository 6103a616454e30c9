/*
 * Renders a tabbed chart widget. bind picks the selected tab and refreshes the tab grid through
 * DiffUtil, then fills the table, pie chart, chart texts, footer, CTA text and banner from that
 * tab. Tab, share, CTA and banner clicks go upward as AdapterMessage objects through sendMessage,
 * and a tab tap also rebinds the content in place. The shared SyncState keeps the selected tab id
 * in name, the selected table rows in tags, and a flag in isEnabled so the chart entry animation
 * runs only once across rebinds. A Handler reveals the majority line image after a delay, and
 * detaching drops any pending reveal.
 */
package com.valbeto.features.newsfeed.banner.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.databinding.ItemWidgetBinding
import com.valbeto.libraries.uicomponents.models.DChartUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.TableUiComponent
import com.valbeto.libraries.widget.Cta
import com.valbeto.libraries.widget.widgettypes.Banner
import com.valbeto.libraries.widget.widgettypes.TabularChartWidget
import com.valbeto.libraries.widget.widgettypes.Tag
import com.valbeto.libraries.widget.widgettypes.WidgetTab
import com.github.mikephil.charting.animation.Easing
import contenttype.ContentType
import dimens.dpToPx
import app.imageloader.ImageLoader
import app.imageloader.ImageOptions
import app.imageloader.Size as Size2
import timber.log.Timber
import app.ui.render.createParagraphViewHolder
import app.ui.render.LinkTextViewHolder
import app.ui.render.PieChartUiComponentViewHolder
import app.ui.render.TableViewHolder
import app.sync.state.SyncState
import app.tabs.TabAdapter
import app.tabs.TabData
import app.tabs.TabDiffCallback
import app.paging.adapter.AdapterMessage
import app.paging.adapter.GridItemDecoration
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder

internal class WidgetViewHolder(
  val binding: ItemWidgetBinding,
  linkClickHandler: LinkTextViewHolder.LinkClickHandler,
  adapterMessageCallback: MessageCallback,
  val props: SyncState,
  private val imageLoader: ImageLoader,
) : MessageViewHolder<ContentType>(binding.root, adapterMessageCallback) {

  object CtaClicked : AdapterMessage<Unit>
  object BannerClicked : AdapterMessage<Unit>
  /**
   * Sent before the content is rebound, carrying the id and title of the tab that was tapped; the
   * title may be null.
   */
  data class TabItemClicked(val tabId: String, val tabTitle: String?) : AdapterMessage<Unit>
  /**
   * Carries the title of the last bound tab, not its id, and is null until a tab has been bound.
   */
  data class ShareClicked(val selectedTab: String?) : AdapterMessage<Unit>

  private val dChart = binding.dChart
  private val dChartUiComponentViewHolder = PieChartUiComponentViewHolder<DChartUiComponent, PieChartUiComponentViewHolder.ViewBinding>(
    viewBinding = PieChartUiComponentViewHolder.ViewBinding(binding.root, dChart),
  )
  /**
   * Bound to the looper of the thread that builds the holder and used only for the delayed
   * majority line reveal.
   */
  private val majorityLineHandler = Handler()

  /**
   * Set from the bound tab's title in updateDataOnTabSelection and read by the share click.
   */
  var currentSelectedTab: String? = null

  private val expandableRecyclerView = binding.expandableRecyclerView

  private val tableUIComponentViewHolder = TableViewHolder<TableUiComponent, TableViewHolder.ViewBinding>(
    viewBinding = TableViewHolder.ViewBinding(binding.root, expandableRecyclerView),
    expandedRowIds = props.tags,
    updateRowStateInSet = { rowId, isTagSelected ->
      if (isTagSelected) {
        // Row selection is written into the shared SyncState set, so it outlives this holder and
        // comes back as selectedTags whenever tables are bound again.
        props.tags.add(rowId)
      } else {
        props.tags.remove(rowId)
      }
    },
  )

  private val footerUIComponentVH =
    binding.footerTextView.createParagraphViewHolder(itemView, linkClickHandler)

  private val imageOptions = ImageOptions(
    placeholderResId = R.drawable.ic_bhaskar_placeholder,
    size = Size2(512),
  )

  init {
    // Share button
    binding.btnShare.setOnClickListener(::onShareClick)

    binding.btnCta.setOnClickListener(::onCtaClick)

    binding.imageViewBanner.setOnClickListener(::onBannerClick)

    // RecyclerView
    binding.recyclerView.apply {
      // Three-column grid for the tab buttons, with 8dp spacing converted to pixels.
      layoutManager = GridLayoutManager(itemView.context, 3)
      addItemDecoration(GridItemDecoration(8.dpToPx()))
    }
  }

  fun onBannerClick(view: android.view.View) {
    sendMessage(BannerClicked)
  }

  fun onCtaClick(view: android.view.View) {
    sendMessage(CtaClicked)
  }

  /**
   * Attached to the grid during construction; bind replaces its items in place rather than
   * swapping adapters.
   */
  private var adapter: TabAdapter<WidgetTab> =
    TabAdapter(context = itemView.context, onItemClick = ::onTabSelect).also {
      binding.recyclerView.adapter = it
    }

  private fun onTabSelect(tabData: TabData<WidgetTab>) {
    sendMessage(TabItemClicked(tabId = tabData.id, tabTitle = tabData.title))
    // Stores the tapped tab id in shared state, so a later bind restores this tab through
    // getSelectedWidgetTab.
    props.name = tabData.id
    tabData.data?.let(::updateDataOnTabSelection)
    // Each tab change hides the majority line and replays the chart animation, and the line comes
    // back after LINE_BREAK_RENDER_DELAY.
    updateMajorityLineVisibility(millis = LINE_BREAK_RENDER_DELAY)
    dChartUiComponentViewHolder.chart.animateY(DGRAPH_ANIMATION_DURATION, Easing.EaseInOutQuad)
  }

  @Suppress("detekt:NestedBlockDepth")
  private fun setTextViewDrawableColor(view: TextView, colorString: String?) {
    if (Timber.treeCount > 0) {
      Timber.log(Log.VERBOSE, null as Throwable?, "setTextViewDrawableColor $colorString ViewTag ${view.tag}")
    }
    if (colorString != null) {
      // The view tag holds the last applied color string, so a rebind with the same color skips
      // parsing and recoloring.
      if (view.tag != colorString) {
        val drawable = view.background
        // Only a GradientDrawable background can be recolored; any other background leaves both
        // the view and its tag unchanged.
        if (drawable is GradientDrawable) {
          val color = Color.parseColor(colorString)
          drawable.setColor(color)
          view.background =
            drawable
          view.tag = colorString
        }
      }
    }
  }

  private val majorityLineRunnable = Runnable {
    binding.imageMajorityLine.visibility = View.VISIBLE
  }

  fun onShareClick(view: android.view.View) {
    sendMessage(ShareClicked(currentSelectedTab))
  }

  private fun updateDataOnTabSelection(tab: WidgetTab) {
    currentSelectedTab = tab.title

    (tab.views?.firstOrNull() as? TableUiComponent)?.let {
      // Only the first view of the tab is bound as a table; if it is not a TableUiComponent, the
      // earlier table content stays.
      tableUIComponentViewHolder.bind(it)
    }

    (tab.chart as? DChartUiComponent)?.let {
      dChartUiComponentViewHolder.bind(it)
    }

    bindFooter(tab.footer as? ParagraphUiComponent)
    tab.bottomBtnCta?.text?.let {
      binding.btnCta.text = it
    }
    bindChartTextData(tab)

    bindBanner(tab.banner)
  }

  private fun updateMajorityLineVisibility(millis: Long) {
    binding.imageMajorityLine.visibility = View.GONE
    majorityLineHandler.removeCallbacks(majorityLineRunnable)
    majorityLineHandler.postDelayed(majorityLineRunnable, millis)
  }

  override fun detachedFromWindow() {
    // Drops the pending reveal so the runnable cannot change the view after the holder leaves the
    // window.
    majorityLineHandler.removeCallbacksAndMessages(null)
    super.detachedFromWindow()
  }

  override fun bind(widget: ContentType) {
    // Other content types are ignored and the views keep what they showed before.
    if (widget !is TabularChartWidget) return

    binding.titleTextView.text = widget.data.title

    bindCta(cta = widget.data.cta)
    binding.btnCta.text = widget.data.cta?.text

    // With no tabs, bind stops after the title and CTA, so the tag, tab grid and chart keep
    // earlier content.
    val selectedTab = getSelectedWidgetTab(widget) ?: return

    val tabs = widget.data.tabs.map { it.toTabData(selectedID = selectedTab.id) }
    // calculateDiff runs at once, so it finishes before adapter.items, which it was given as
    // oldData, is cleared below.
    val result = DiffUtil.calculateDiff(TabDiffCallback(oldList = adapter.items, newList = tabs))

    adapter.items.clear()
    adapter.items.addAll(tabs)
    result.dispatchUpdatesTo(adapter)

    bindTag(tag = widget.data.tag)
    updateDataOnTabSelection(selectedTab)

    if (!props.isEnabled) {
      // first render: animate the chart once and show the majority line after a delay
      updateMajorityLineVisibility(millis = 840L)
      dChartUiComponentViewHolder.chart.animateY(DGRAPH_ANIMATION_DURATION, Easing.EaseInOutQuad)
      props.isEnabled = true
    } else {
      // Later binds show the line at once, without the animation.
      binding.imageMajorityLine.visibility = View.VISIBLE
    }
  }

  private fun bindBanner(banner: Banner?) {
    // The banner shows only when it is present and flagged showInTally, and is hidden otherwise.
    if (banner != null && banner.showInTally) {
      binding.imageViewBanner.visibility = View.VISIBLE
      imageLoader.load(binding.imageViewBanner, banner.imageUrl, imageOptions)
    } else {
      binding.imageViewBanner.visibility = View.GONE
    }
  }

  private fun bindChartTextData(tab: WidgetTab) {
    val chart = tab.chart as? DChartUiComponent

    chart?.let {
      binding.textTitle.text = it.title
      binding.textCaption.text = it.caption
      binding.textSubtitle.text = it.subtitle

      // Each text is hidden when null or empty, so no blank row takes space.
      binding.textTitle.visibility = if (it.title.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.textCaption.visibility = if (it.caption.isNullOrEmpty()) View.GONE else View.VISIBLE
      binding.textSubtitle.visibility = if (it.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    } ?: run {
      binding.textTitle.visibility = View.GONE
      binding.textCaption.visibility = View.GONE
      binding.textSubtitle.visibility = View.GONE
    }
  }

  private fun bindCta(cta: Cta?) {
    val text = cta?.text
    // Blank or missing text hides the button, and text is written only when it is non-blank.
    binding.btnCta.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    if (!text.isNullOrBlank()) {
      binding.btnCta.text = text
    }
  }

  private fun bindFooter(component: ParagraphUiComponent?) {
    component?.let {
      footerUIComponentVH.bind(it)
      binding.footerTextView.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      // The info icon follows the same visibility rule as the footer text.
      binding.imageFooterInfo.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    } ?: run {
      binding.footerTextView.visibility = View.GONE
      binding.imageFooterInfo.visibility = View.GONE
    }
  }

  private fun bindTag(tag: Tag?) {
    tag?.let {
      binding.textViewTag.visibility = View.VISIBLE
      binding.textViewTag.text = it.text
      setTextViewDrawableColor(binding.textViewTag, tag.background)
    } ?: run {
      binding.textViewTag.visibility = View.GONE
    }
  }

  private fun getSelectedWidgetTab(widget: TabularChartWidget): WidgetTab? {
    val tabs = widget.data.tabs
    if (tabs.isEmpty()) return null
    val tab =
      tabs.find {
        it.id == props.name
      }
    // Matches the id stored in name; when nothing matches, such as on a first bind, the last tab
    // is used. For ids a, b, c with name x, c is chosen.
    return tab ?: tabs.last()
  }

  companion object {
    /**
     * Delay in milliseconds before the majority line reappears after a tab tap.
     */
    const val LINE_BREAK_RENDER_DELAY = 700L
    /**
     * Length in milliseconds of the chart's Y-axis entry animation.
     */
    const val DGRAPH_ANIMATION_DURATION = 1400

    fun create(
      parent: ViewGroup,
      linkClickHandler: LinkTextViewHolder.LinkClickHandler,
      adapterMessageCallback: MessageCallback,
      props: SyncState,
      imageLoader: ImageLoader,
    ): WidgetViewHolder {
      // Inflated without attaching to the parent, because RecyclerView attaches item views itself.
      val binding =
        ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)

      return WidgetViewHolder(
        binding = binding,
        linkClickHandler = linkClickHandler,
        adapterMessageCallback = adapterMessageCallback,
        props = props,
        imageLoader = imageLoader,
      )
    }
  }
}
