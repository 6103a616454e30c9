/*
 * Wraps the image-story API service so callers reach it through this holder.
 */
package image.story.remote

class ImageStoryDataSource(val imageStoryAPIService: ImageStoryApiService)
