/*
 * The API client of the installed-app list check, holding its AppListApi.
 */
package app.support2

import applist.AppListApi

class AppListClient(service: AppListApi) : ApiClient(service)
