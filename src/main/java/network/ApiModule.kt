/*
 * Creates the app's Retrofit services from the core component's Retrofit (the one OkHttp client,
 * base URL and JSON converter that every API call goes through).
 */
package network

import app.di4.AppComponent

class ApiModule(private val appComponent: AppComponent) {
    fun <T> create(service: Class<T>): T = appComponent.getRetrofit().create(service)
}
