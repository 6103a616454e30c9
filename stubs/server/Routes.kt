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
        // login.remote.LoginApi
        Route("POST", "/api/1.0/user/signup", handler = Login::signUp),
        Route("POST", "/api/1.0/user/verify-otp", handler = Login::verifyOtp),
        Route("GET", "/api/1.0/user/get-profile", handler = Login::profile),
        Route("POST", "/api/1.0/user/update-profile", handler = Login::updateProfile),
        Route("GET", "/api/1.0/static/common/countrycodes", needsToken = false, handler = Login::countryCodes),
    )
}
