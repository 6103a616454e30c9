/*
 * The screen context under the names the detail telemetry reports it by: the screen the reader
 * came from (Source), its section, and the screen the content is shown on.
 */
package com.valbeto.features.newsfeed.detail.telemetry

import app.ui.base.ScreenInfo

internal val ScreenInfo.source: String get() = previous

internal val ScreenInfo.sourceSection: String? get() = section

internal val ScreenInfo.contentType: String get() = current
