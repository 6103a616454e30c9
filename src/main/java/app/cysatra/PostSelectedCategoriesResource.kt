/*
 * Posts the chosen category ids to the server and then interprets the reply. Only a stat of "ok"
 * writes those ids into the local selection and yields true; any other reply leaves the database
 * untouched and yields false.
 */
package app.cysatra

import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.ApiSaveCategoryRequestDto
import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.SavedCategoryResponseDto
import network.datasources.NetworkOnlyResource

class PostSelectedCategoriesResource(
    private val repository: CysaTraRepository,
    private val categoryIds: List<Long>
) : NetworkOnlyResource<SavedCategoryResponseDto, Boolean>() {

    // Convert the response from the network into the desired data type.
    override suspend fun processResponse(response: SavedCategoryResponseDto): Boolean {
        // The comparison is exact, so "OK", a different value or a null stat all fall to the false
        // branch.
        return if(response.stat == "ok"){
            // perform the insert or update operation
            repository.cysaTraLocalDataSource.dao.updateCategories(categoryIds)
            true
        }else false
    }

    // Define the logic to fetch data from the network.
    override suspend fun fetchFromNetwork(): SavedCategoryResponseDto {
        return repository.cysaTraRemoteDataSource.cysaTraAPIService.saveCategoryPrefs(ApiSaveCategoryRequestDto(
            categoryIds))
    }
}
