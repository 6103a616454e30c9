/*
 * What a generic card does when its button is pressed. The JSON of a card names its action by a
 * "type" discriminator, which VelsaVexActionSerializer resolves (only "default" is known), so any
 * property of this type decodes through that serializer.
 */
package app.util

import app.selvelio.VelsaVexActionSerializer
import kotlinx.serialization.Serializable

@Serializable(with = VelsaVexActionSerializer::class)
interface CardAction {
    fun perform()
}
