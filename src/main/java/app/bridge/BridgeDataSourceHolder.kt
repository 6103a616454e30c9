package app.bridge

import app.inject.providers.BaseBridgeLocalDataSource

/**
 * Wrapper class to provide [BaseBridgeLocalDataSource]
 */
class BridgeDataSourceHolder(
    val bridgeDataSource: BaseBridgeLocalDataSource
)
