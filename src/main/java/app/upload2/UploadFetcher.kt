/*
 * Uploads one file as a multipart request with a JSON form part, through a network-only resource.
 * fetchFromNetwork builds both parts and calls the upload API held by the repository's remote data
 * source. processResponse returns the parsed body unchanged.
 */
package app.upload2

import com.valbeto.libraries.uploadservice.data.UploadResponseDTO
import com.valbeto.libraries.uploadservice.data.remote.UploadApiRequestPropertiesDTO
import network.datasources.NetworkOnlyResource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import storage.FileHolder

class UploadFetcher(
    val repository: UploadRepository,
    val uploadRequest: FileHolder,
) : NetworkOnlyResource<UploadResponseDTO, UploadResponseDTO>() {
    override suspend fun fetchFromNetwork(): UploadResponseDTO {
        val remoteDataSource = repository.remoteDataSource
        val uploadFile: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "file",
                uploadRequest.file.name,
                uploadRequest.file.asRequestBody("image/*".toMediaType()),
            )
        // The form part serialises a default-constructed properties DTO with the data source's
        // Json and labels it multipart/form-data.
        val inputForm = remoteDataSource.json
            .encodeToString(UploadApiRequestPropertiesDTO.serializer(), UploadApiRequestPropertiesDTO())
            .toRequestBody(MultipartBody.FORM)
        return remoteDataSource.uploadApi.uploadFile(
            file = uploadFile,
            properties = inputForm,
        )
    }

    override suspend fun processResponse(response: UploadResponseDTO): UploadResponseDTO {
        return response
    }
}
