package app.selvelio

import app.util.ActionLinkData

/**
 * [SealedSelveLio] instance for serializing [ActionLinkData] values
 */
object ActionLinkDataSerializer : SealedSelveLio<ActionLinkData>(
    serialName = "ActionLinkData",
    strategy = com.bumptech.glide.manager.g_2()
)
