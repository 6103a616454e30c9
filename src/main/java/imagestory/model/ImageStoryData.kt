/*
 * The names the image story screens, view models and use cases give the one image story model,
 * ImageStory.
 */
package imagestory.model

typealias ImageStoryData2 = ImageStory

typealias ImageStoryData = ImageStory
