/*
 * A database query's flow as a NetworkBoundResource loads it: its rows, typed as the nullable value
 * that loadFromDb hands on (nothing stored and an empty table are told apart there).
 */
package dbflow

import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.toDbFlow(): Flow<T?> = this
