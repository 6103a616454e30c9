/*
 * Groups the local and remote magazine sources into one dependency.
 */
package di.factories

class MagazineDataSources(
  val magazineLocalDataSource: MagazineLocalDataSource,
  val magazineRemoteDataSource: MagazineRemoteDataSource,
)
