/*
 * Wraps a permission state as a single integer type.
 */
package app.epaper.imagedownload

data class PermissionState(val type: Int)
