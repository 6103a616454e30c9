/*
 * Wraps the CountryApi used to fetch the user's country remotely.
 */
package app.injection

class OnBoardRemoteDataSource(
    val onBoardApi: CountryApi
)
