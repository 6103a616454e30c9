/*
 * Implemented by the activity that hosts the news feed: gives the address of the top-news
 * category icon, which the feed's tab strip shows.
 */
package com.valbeto.features.newsfeed.common.provders;

public interface ICatTopNewsIconUrlProvider {
    String getCatTopNewsIconUrl();
}
