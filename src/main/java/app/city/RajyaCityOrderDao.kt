/*
 * Room access to the rajya_city_order table, which replaceOrderAll rewrites wholesale and
 * getDisplayNames observes as a Flow of display names.
 */
package app.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RajyaCityOrderDao {
    @Transaction
    suspend fun replaceOrderAll(rajyaCityOrderList: List<RajyaCityOrderEntity>) {
        // Deleting before inserting, inside one transaction, removes rows missing from the new
        // list, and observers see only the finished replacement.
        clearOrder()
        insertOrder(rajyaCityOrderList)
    }

    @Query("DELETE FROM rajya_city_order")
    suspend fun clearOrder()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(rajyaCityOrderListEntity: List<RajyaCityOrderEntity>)

    @Query("SELECT displayName from rajya_city_order")
    fun getDisplayNames(): Flow<List<String>>

    @Transaction
    suspend fun replaceOrder(rajyaCityOrderListEntity: ArrayList<RajyaCityOrderEntity>)
}
