/*
 * Room query for the fcmtopicinfo rows whose isSubscribe column equals 1.
 */
package app.installation

import androidx.room.Dao
import androidx.room.Query
import com.valbeto.libraries.migration.data.model.FCMTopicInfo
import java.util.ArrayList

@Dao
interface FcmTopicDao {
    @Query("SELECT * FROM fcmtopicinfo where isSubscribe=1")
    fun getSubscribedTopics(): ArrayList<FCMTopicInfo>
}
