/*
 * Network-only resource that fetches the app list from the API service held in deps.client and
 * returns the response's appList as the result.
 */
package app.applist.data

import com.valbeto.libraries.prilavia.data.model.ApiAppListDTO
import com.valbeto.libraries.prilavia.data.model.AppInfo as App
import applist.AppListApi
import network.datasources.NetworkOnlyResource

class AppListFetcher(val deps: AppListDependencies) : NetworkOnlyResource<ApiAppListDTO, List<App>>() {
    override suspend fun fetchFromNetwork(): ApiAppListDTO {
        return (deps.client.service as AppListApi).fetchAppList()
    }

    override suspend fun processResponse(response: ApiAppListDTO): List<App> {
        return response.appList
    }
}
