/*
 * The deep-link data a feed screen is launched with (DeepLinkLaunchData): a FeedItem2.
 */
package app.deeplink.data

import app.serialization2.FeedItem2

typealias DeepLinkData = FeedItem2
