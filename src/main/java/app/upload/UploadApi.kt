/*
 * Declares a Retrofit POST that sends one file part plus a "properties" part as multipart and
 * decodes the reply.
 */
package app.upload

import androidx.annotation.WorkerThread
import com.valbeto.libraries.uploadservice.data.UploadResponseDTO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {
    /**
     * Suspending, so callers must await it inside a coroutine.
     */
    @Multipart
    @WorkerThread
    @POST("/api/1.0/s3/upload-file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("properties") properties: RequestBody
    ): UploadResponseDTO
}
