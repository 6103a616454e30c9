/*
 * Holds the Retrofit service that serves as the remote source.
 */
package di.factories

class MagazineRemoteDataSource(
    val magazineApiService: MagazineApiService,
)
