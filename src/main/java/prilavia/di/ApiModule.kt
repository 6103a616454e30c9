/*
 * Creates the installed-app list API from the app component's Retrofit.
 */
package prilavia.di

import app.analytics2.SdkUtils
import app.di4.AppComponent
import applist.AppListApi

class ApiModule(private val appComponent: AppComponent) {
    fun provideApi(sdkUtils: SdkUtils): AppListApi = appComponent.getRetrofit().create(AppListApi::class.java)
}
