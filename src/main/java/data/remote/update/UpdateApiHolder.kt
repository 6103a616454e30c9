/*
 * Holds a UserUpdateApi and exposes it unchanged as api.
 */
package data.remote.update

class UpdateApiHolder(
    homeDataApi: UserUpdateApi,
) {
    val api = homeDataApi
}
