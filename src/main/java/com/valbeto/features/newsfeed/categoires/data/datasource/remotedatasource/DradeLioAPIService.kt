package com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource

import androidx.annotation.WorkerThread
import com.valbeto.features.newsfeed.categoires.data.datasource.remotedatasource.dto.DradeLioResponseDto
import retrofit2.http.GET

/**
 * Retrofit interface for a GET request to the category list endpoint; the response is parsed into
 * DradeLioResponseDto inside a suspend call.
 */
interface DradeLioAPIService {
    @GET("api/2.0/lists/cats")
    @WorkerThread
    suspend fun getDradeLio(): DradeLioResponseDto
}
