/*
 * The server API that turns a shared web URL into deep-link data (POST /api/1.0/modify-share-url).
 */
package app.datasource

import app.deeplink2.ShareUrlApi

class DeepLinkResolutionRemoteDataSource internal constructor(internal val api: ShareUrlApi)
