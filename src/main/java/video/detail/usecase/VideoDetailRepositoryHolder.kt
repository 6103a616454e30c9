/*
 * Holds one VideoDetailRepository and exposes it unchanged as videoDetailRepository.
 */
package video.detail.usecase

import videodetail.repository.VideoDetailRepository

class VideoDetailRepositoryHolder(val videoDetailRepository: VideoDetailRepository)
