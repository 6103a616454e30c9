/*
 * Binds CardAction values to serializers chosen by a VelsaVexActionResolver.
 */
package app.selvelio

import app.util.CardAction

object VelsaVexActionSerializer : SealedSelveLio<CardAction>(
    serialName = "VelsaVexAction",
    strategy = VelsaVexActionResolver()
)
