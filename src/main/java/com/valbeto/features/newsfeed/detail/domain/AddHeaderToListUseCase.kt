/*
 * Builds the ordered list of DataItem rows that the article detail screen shows, wrapped in a
 * NewsDetailUiData. execute runs on the injected dispatcher through SuspendUseCase and hands off
 * to newsDetail. newsDetail puts the header first, then the template components, then any blog
 * highlights and updates. Last comes either a blocker paywall prompt or the related-article feed.
 * Blog update times become display labels through the MarathiDateFormatter's context strings and
 * its time and date formatters.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.R
import com.valbeto.features.newsfeed.detail.ui.BlogUIData
import com.valbeto.features.newsfeed.detail.ui.DataItem
import com.valbeto.features.newsfeed.detail.ui.NewsDetailUiData
import com.valbeto.libraries.newscommonmodels.detail.data.Blog
import app.device.FeedBlogRelativeTimeFormatterData
import app.device.MarathiDateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class AddHeaderToListUseCase(
    val feedBlogRelativeTimeFormatter: MarathiDateFormatter,
    private val coroutineDispatcher: CoroutineDispatcher,
) :
    SuspendUseCase<NewsDetailInfo, NewsDetailUiData>(coroutineDispatcher) {
    /**
     * Appends to list in place. Each section that is present gets a divider and its heading first,
     * and a null section adds nothing.
     */
    private fun addBlogRelatedComponents(blog: Blog, list: MutableList<DataItem>) {
        blog.highlights?.let {
            val highlights = it.data.map { component -> DataItem.MyUiComponent(component) }
            list.add(DataItem.DividerComponent)
            list.add(DataItem.HeadingTitleComponent(it.sectionHeader))
            list.add(DataItem.HighlightsComponent(highlights))
        }
        blog.updates?.let {
            list.add(DataItem.DividerComponent)
            list.add(DataItem.HeadingTitleComponent(it.sectionHeader))
            // The index only sets isFirstItem, so the first update in data order is the only one
            // flagged.
            val blogs = it.data.mapIndexed { index, blogItem ->
                val contents = blogItem.data.map { component -> DataItem.MyUiComponent(component) }
                // Recent updates get a relative label; older ones show their time and date.
                val time = blogItem.createdTime?.let { createdTime ->
                    val createdMillis = createdTime.time
                    // The clock is read once per item, so labels are relative to when this use
                    // case runs and are not refreshed later.
                    val now = System.currentTimeMillis()
                    // Times in the future, or at or before the epoch, go to the else branch and
                    // show the "now" label.
                    if (createdMillis <= now && createdMillis > 0L) {
                        val elapsed = now - createdMillis
                        when {
                            elapsed < 60_000L -> FeedBlogRelativeTimeFormatterData(
                                feedBlogRelativeTimeFormatter.appContext.getString(R.string.now),
                                null,
                            )
                            elapsed < 120_000L -> FeedBlogRelativeTimeFormatterData(
                                feedBlogRelativeTimeFormatter.appContext.getString(R.string.minute_ago, 1),
                                null,
                            )
                            // Worked example: 150,000 ms elapsed gives minutes_ago with 150000 /
                            // 60000 = 2, since integer division truncates. From 3,600,000 ms
                            // upward the formatted time and date are used instead.
                            elapsed < 3_600_000L -> FeedBlogRelativeTimeFormatterData(
                                feedBlogRelativeTimeFormatter.appContext.getString(
                                    R.string.minutes_ago,
                                    elapsed / 60_000L,
                                ),
                                null,
                            )
                            else -> FeedBlogRelativeTimeFormatterData(
                                feedBlogRelativeTimeFormatter.timeFormatter.format(createdTime),
                                feedBlogRelativeTimeFormatter.dateFormatter.format(createdTime),
                            )
                        }
                    } else {
                        FeedBlogRelativeTimeFormatterData(
                            feedBlogRelativeTimeFormatter.appContext.getString(R.string.now),
                            null,
                        )
                    }
                }
                // formattedDate is null when the update has no createdTime.
                DataItem.BlogComponent(
                    blogUiData = BlogUIData(
                        blogItem = blogItem,
                        contents = contents,
                        isLive = blog.isLive,
                        isFirstItem = index == 0,
                        formattedDate = time,
                    ),
                )
            }
            list.addAll(blogs)
            // Only the updates section gets a closing SectionDividerComponent, so a blog with
            // highlights alone ends without one.
            list.add(DataItem.SectionDividerComponent)
        }
    }

    private fun newsDetail(info: NewsDetailInfo): NewsDetailUiData {
        // run puts the NewsDetail members in scope unqualified, so names like category, prompt and
        // storyId below refer to info.newsDetail.
        info.newsDetail.run {
            val header =
                DataItem.MyHeader(
                    publishTime = publishTime,
                    modifiedTime = modifiedTime,
                    author = author,
                    location = location,
                    header = header,
                    slugColor = meta.slugColor,
                    showSmallThumb = meta.isFromPreview,
                    activityCounts = info.activityCounts,
                    podcast = podcast,
                    isLive = blog?.isLive,
                )

            val newsDetail =
                templateContent.map { component -> DataItem.MyUiComponent(component) }.toMutableList<DataItem>()
                    .apply {
                        // Inserting at index 0 puts the header before the template components
                        // produced by map.
                        add(0, header)
                        blog?.let {
                            addBlogRelatedComponents(it, this)
                        }
                        // Only a BLOCKER prompt that has not been executed shows the paywall, and
                        // it then replaces the related feed. A null prompt, another view type or
                        // an executed prompt shows related articles instead.
                        if (prompt != null &&
                            prompt.viewType == "BLOCKER" &&
                            !promptExecuted
                        ) {
                            add(
                                DataItem.PaywallPromptComponent(
                                storyId,
                                        prompt.viewType,
                                        prompt.header,
                                        prompt.subHead,
                                        prompt.cta,
                                        articleLockType
                                    ),
                            )
                        } else {
                            val feedData = info.relatedArticles.map {
                                DataItem.FeedDataComponent(
                                    it
                                )
                            }
                            // With no related articles, the "next article" title is skipped too.
                            if(feedData.isNotEmpty()) {
                                // Both lookups read the same category, first its displayName and
                                // then its nameEn, before falling back to an empty string.
                                val categoryName = category?.displayName
                                    ?: info.newsDetail.category?.nameEn
                                    ?: ""
                                add(
                                    DataItem.NextArticleTitleComponent(
                                        categoryName
                                    )
                                )
                                addAll(feedData)
                            }
                        }
                    }
            // The arguments are positional, so their order must match the NewsDetailUiData
            // constructor parameters.
            return NewsDetailUiData(
                    storyId,
                    newsDetail,
                    meta.isFromPreview,
                    category,
                    prompt,
                    promptExecuted,
                    paywallStats,
                    articleLockType,
                    modifiedTime
            )
        }
    }

    override suspend fun execute(input: NewsDetailInfo) = newsDetail(input)
}
