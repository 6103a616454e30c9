/*
 * Injected holder for the series API that exposes no methods of its own.
 */
package app.series

import javax.inject.Inject

class SeriesRepository @Inject constructor(
    val seriesApi: SeriesApi
)
