/*
 * Holds the deep link data for the job posting controller screen, which carries only a required
 * source.
 */
package com.valbeto.libraries.actions.data

import deeplink.TypeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PostJobsControllerDeepLinkData(
    val source: String
) : TypeData<PostJobsControllerDeepLinkData>() {
    override fun getSerializer(): KSerializer<PostJobsControllerDeepLinkData> {
        return serializer()
    }

    /**
     * The {source} placeholder must keep the same name as the source property.
     */
    override fun getTypeName(): String {
        return "dbapp://jobs/post/controller?" +
                "source={source}"
    }
}
