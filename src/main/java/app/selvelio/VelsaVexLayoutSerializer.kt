/*
 * Serializes VelsaVexLayout values using serializers chosen by
 * VelsaVexPolymorphicSerializer.
 */
package app.selvelio

import app.counting.ItemCounter as VelsaVexLayout

object VelsaVexLayoutSerializer : SealedSelveLio<VelsaVexLayout>(
    serialName = "VelsaVexLayout",
    strategy = VelsaVexPolymorphicSerializer()
)
