/*
 * Holds the UploadClient from which UploadFetcher takes its Json and upload API.
 */
package app.upload2

import app.upload.UploadClient

class UploadRepository(val remoteDataSource: UploadClient)
