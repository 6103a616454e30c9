/*
 * Converts markup hyperlinks and banner actions into the deeplink Hyperlink type, so both can open
 * through the same opener. Each target enum maps one-to-one by constant name. Because these when
 * expressions must be exhaustive, a new source constant stops compilation until it is mapped.
 */
package com.valbeto.features.newsfeed.common

import com.valbeto.features.newsfeed.banner.domain.Banner
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import app.deeplink6.HyperlinkOpener.Hyperlink

internal fun HyperlinkMarkup.toHyperLink(): Hyperlink = Hyperlink(url, target.toHyperlinkTarget())

internal fun HyperlinkMarkup.Target.toHyperlinkTarget(): Hyperlink.Target =
    when (this) {
        HyperlinkMarkup.Target.APP_NATIVE -> Hyperlink.Target.APP_NATIVE

        HyperlinkMarkup.Target.APP_WEB -> Hyperlink.Target.APP_WEB

        HyperlinkMarkup.Target.PDF -> Hyperlink.Target.PDF

        HyperlinkMarkup.Target.EXTERNAL_WEB -> Hyperlink.Target.EXTERNAL_WEB

        HyperlinkMarkup.Target.APP_INTERNAL_WEB_VIEW -> Hyperlink.Target.APP_INTERNAL_WEB_VIEW
    }

internal fun Banner.toHyperLink(): Hyperlink = Hyperlink(actionUrl, actionTarget.toHyperlinkTarget())

internal fun Banner.ActionTarget.toHyperlinkTarget(): Hyperlink.Target =
    when (this) {
        // Banner targets include UNKNOWN, which passes through as Hyperlink UNKNOWN. The markup
        // target has no such case.
        Banner.ActionTarget.UNKNOWN -> Hyperlink.Target.UNKNOWN

        Banner.ActionTarget.APP_NATIVE -> Hyperlink.Target.APP_NATIVE

        Banner.ActionTarget.APP_WEB -> Hyperlink.Target.APP_WEB

        Banner.ActionTarget.PDF -> Hyperlink.Target.PDF

        Banner.ActionTarget.EXTERNAL_WEB -> Hyperlink.Target.EXTERNAL_WEB

        Banner.ActionTarget.APP_INTERNAL_WEB_VIEW -> Hyperlink.Target.APP_INTERNAL_WEB_VIEW
    }
