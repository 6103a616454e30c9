/*
 * The device's ids (Android id, advertising id), read on the given dispatcher.
 */
package storage

typealias DataStoreFactory = deviceinfo.DeviceInfoDataSource
