/*
 * Declares a private fragment tag prefix that only code in this file can reference.
 */
package com.valbeto.features.newsfeed.feed.ui

private const val PREFIX_FRAGMENT_TAG = "f"
