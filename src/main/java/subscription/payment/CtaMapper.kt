/*
 * Converts a CTA DTO into CtaData by copying its text and type; the subscription resources share
 * it.
 */
package subscription.payment

import com.valbeto.features.subscription.data.dataSource.remote.CtaDTO
import com.valbeto.features.subscription.data.repository.CtaData
import kotlinx.serialization.json.Json

object CtaMapper {
  private val jsonInstance = Json {
    ignoreUnknownKeys = true
    isLenient = true
  }

  fun toCtaData(dto: CtaDTO): CtaData {
    return CtaData(text = dto.text, type = dto.type)
  }
}
