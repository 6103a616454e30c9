/*
 * Converts banner and widget data between network DTOs, database entities and the domain Banner
 * model.
 */
package com.valbeto.features.newsfeed.feedheader.data

import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import com.valbeto.features.newsfeed.banner.data.remotedatasource.BannerDto
import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.features.newsfeed.feedheader.data.remote.WidgetDto
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun BannerCategoryRelation.toBanner(): Banner =
    Banner(
        id = banner.id,
        imageUrl = banner.imageUrl,
        actionUrl = banner.actionUrl,
        actionTarget =
            Banner.ActionTarget.values().find {
                // Matches the stored action target to an enum name, ignoring case, so "Foo" and
                // "FOO" both pick a constant FOO. A value that matches no name becomes UNKNOWN.
                it.name.equals(
                    banner.actionTarget,
                    ignoreCase = true,
                ) == true
            }
                ?: Banner.ActionTarget.UNKNOWN,
        landingCatId = banner.landingCatId,
        hideCross = banner.hideCross,
        dismissOnClick = banner.dismissOnClick,
        trackingEvent = banner.trackingEvent,
        actionData = banner.actionData,
    )

/**
 * Copies every DTO field, including the app version bounds and city ids that toBanner does not
 * carry into Banner.
 */
internal fun BannerDto.toBannerEntity() =
    BannerEntity(
        id = id,
        imageUrl = imageUrl,
        actionUrl = actionUrl,
        actionTarget = actionTarget,
        landingCatId = landingCatId,
        hideCross = hideCross,
        dismissOnClick = dismissOnClick,
        trackingEvent = trackingEvent,
        minAppVersion = minAppVersion,
        maxAppVersion = maxAppVersion,
        cityIds = cityIds,
        actionData = actionData,
    )

/**
 * Stores the whole DTO as JSON next to its id, type and minimum Android version. meta goes through
 * a string template, so a null meta is stored as the text null.
 */
fun WidgetDto.toWidgetInfoEntity(): WidgetInfoEntity =
    WidgetInfoEntity(
        this.id,
        this.type,
        this.minAppVersionAndroid,
        Json.encodeToString(this),
        "${this.meta}",
    )
