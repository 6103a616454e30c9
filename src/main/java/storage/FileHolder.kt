/*
 * Wraps a single File so it can be passed around as one value.
 */
package storage

import java.io.File

class FileHolder(val file: File)
