/*
 * Part of the API stand-in (see ApiServer): the one place that routes paths to handlers. Each line
 * is a method, a path as the app's Retrofit interface declares it ({name} for a path parameter),
 * whether the call needs an access token (the "at" header), and the handler. To add an endpoint,
 * add its line here and its handler in a file of this folder; its data files go in data/.
 */
package server

object Routes {
    val all: List<Route> = listOf(
        // app.auth.api.AuthApi
        Route("POST", "/api/1.0/user/register", needsToken = false, handler = Users::register),
        Route("POST", "/api/1.0/user/at", needsToken = false, handler = Users::refreshAccessToken),
        // app.config.remote.ConfigApiService
        Route("GET", "/api/1.0/user/prefs/config", handler = UserConfig::config),
        Route("GET", "/api/1.0/user/prefs/uncached-config", handler = UserConfig::uncachedConfig),
        // app.injection.CountryApi
        Route("GET", "/api/1.0/user/country", handler = Users::country),
        // app.locationselection.api.LocationSelectionApi
        Route("GET", "/api/1.0/user/prefs/states", handler = Locations::states),
        Route("POST", "/api/1.0/user/prefs/states", handler = Locations::saveStates),
        Route("GET", "/api/3.0/user/prefs/cities", handler = Locations::cities),
        Route("POST", "/api/3.0/user/prefs/cities", handler = Locations::saveCities),
        Route("POST", "/api/2.0/user/prefs/gps-location", handler = Locations::checkGpsLocation),
    )
}
