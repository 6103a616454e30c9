/*
 * Wraps the ExploreApi instance for callers and adds no behaviour of its own.
 */
package explore.api

class ExploreRepository(
    val exploreListApi: ExploreApi
)
