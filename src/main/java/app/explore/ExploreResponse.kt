/*
 * What the explore list use case gives: the categories of the explore screen.
 */
package app.explore

import com.valbeto.features.explore.data.repository.ExploreData

typealias ExploreResponse = List<ExploreData>
