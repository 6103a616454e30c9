/*
 * Holds the deep link data for the job posting intro screen, with a web URL, a source and a login
 * flag, all of them required.
 */
package com.valbeto.libraries.actions.data

import deeplink.TypeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PostJobsIntroDeepLinkData(
    val jobWebUrl: String,
    val source: String,
    val isLoggedIn: Boolean
) : TypeData<PostJobsIntroDeepLinkData>() {
    override fun getSerializer(): KSerializer<PostJobsIntroDeepLinkData> {
        return serializer()
    }

    /**
     * The placeholders list source before jobWebUrl, unlike the constructor order, and each must
     * keep the same name as its property.
     */
    override fun getTypeName(): String {
        return "dbapp://jobs/post/intro?" +
                "source={source}&" +
                "jobWebUrl={jobWebUrl}&" +
                "isLoggedIn={isLoggedIn}"
    }
}
