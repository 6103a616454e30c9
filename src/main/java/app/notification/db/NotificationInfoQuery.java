/*
 * Runs a prepared Room query and turns every result row into a NotificationInfo, returning them in
 * an ArrayList in cursor order. The caller supplies the DAO, whose __db is queried, and a
 * RoomSQLiteQuery it built. call() then owns that query: it releases it together with the cursor
 * when it finishes, so a second call() on the same instance would reuse a released statement. Two
 * text columns hold JSON that is decoded into lists, and ph_default_name is wrapped in a
 * Placeholders object.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valbeto.notification.model.Actions;
import com.valbeto.notification.model.NotificationInfo;
import com.valbeto.notification.model.Placeholder;
import com.valbeto.notification.model.Placeholders;

import app.json.JsonProvider;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationInfoQuery implements Callable<Object> {

    /**
     * The query to run, released at the end of call() whether or not the rows could be read.
     */
    public final RoomSQLiteQuery statement;
    public final NotificationDaoImpl dao;

    public NotificationInfoQuery(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = notificationDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        String string;
        List arrayList;
        Object e;
        String string2;
        Placeholders placeholders;
        // The false stops Room from copying the cursor into memory first, and the null means no
        // cancellation signal is used.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks that column, so the query must return
            // all twenty-three named columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ntId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "desc");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contentCategory");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "img_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "link");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "limit_cat");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "limit_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dnd");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "min_app_ver");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "play_icon");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "actionList");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "placeholders");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "layout_type");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "sentTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "notificationId");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "osCh");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "branch_deeplink");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "syncStatus");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "deliveredTimestamp");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "ph_default_name");
            // getCount() only sets the starting capacity; for example, 12 rows give a list that
            // can hold 12 entries before it must grow.
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // ph_default_name is null-checked explicitly, so a NULL column leaves the
                // Placeholders reference null instead of wrapping a null string.
                if (query.isNull(columnIndexOrThrow23)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow23);
                }
                if (string != null) {
                    placeholders = new Placeholders(string);
                } else {
                    placeholders = null;
                }
                NotificationInfo notificationInfo = new NotificationInfo();
                notificationInfo.setNId(query.getString(columnIndexOrThrow));
                notificationInfo.setTitle(query.getString(columnIndexOrThrow2));
                notificationInfo.setMessage(query.getString(columnIndexOrThrow3));
                notificationInfo.setContentCategory(query.getString(columnIndexOrThrow4));
                notificationInfo.setImageUrl(query.getString(columnIndexOrThrow5));
                notificationInfo.setLocalDeepLink(query.getString(columnIndexOrThrow6));
                notificationInfo.setLimitCategoryName(query.getString(columnIndexOrThrow7));
                notificationInfo.setLimitCount(query.getInt(columnIndexOrThrow8));
                // dnd is stored as an integer; any non-zero value, such as 1 or 5, gives true, and
                // only 0 gives false.
                boolean z = false;
                if (query.getInt(columnIndexOrThrow9) != 0) {
                    z = true;
                }
                notificationInfo.setDnd(z);
                notificationInfo.setMinAppVersion(query.getInt(columnIndexOrThrow10));
                // play_icon follows the same rule: non-zero means true.
                notificationInfo.setVideo(query.getInt(columnIndexOrThrow11) != 0);
                String string3 = query.getString(columnIndexOrThrow12);
                // A null or blank JSON column means no actions
                if (string3 == null || StringsKt.isBlank(string3)) {
                    arrayList = null;
                } else {
                    // The actionList text is parsed as a JSON array of Actions using the
                    // JsonSettingsB configuration. Malformed JSON throws out of call(), and the
                    // finally block still closes the cursor and releases the query.
                    e = JsonProvider.INSTANCE.create(JsonSettings.INSTANCE.getConfig()).decodeFromString(BuiltinSerializersKt.ListSerializer(Actions.Companion.serializer()), string3);
                    arrayList = (List) e;
                }
                notificationInfo.setActionList(arrayList);
                String string4 = query.getString(columnIndexOrThrow13);
                // The placeholders column follows the same rule: null or blank gives a null list,
                // and anything else is parsed as a JSON array of Placeholder using JsonSettingsV.
                // The variable e is reused to hold that result.
                if (string4 == null || StringsKt.isBlank(string4)) {
                    e = null;
                } else {
                    e = JsonProvider.INSTANCE.create(JsonSettings.INSTANCE.getConfig()).decodeFromString(BuiltinSerializersKt.ListSerializer(Placeholder.Companion.serializer()), string4);
                }
                notificationInfo.setPlaceholders((List) e);
                notificationInfo.setNotificationType(query.getInt(columnIndexOrThrow14));
                notificationInfo.setServerTime(query.getLong(columnIndexOrThrow15));
                notificationInfo.setTime(query.getLong(columnIndexOrThrow16));
                notificationInfo.setNotificationId(query.getInt(columnIndexOrThrow17));

                // osCh is null-checked explicitly, so a NULL column is stored as a null channel
                // name.
                if (query.isNull(columnIndexOrThrow18)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow18);
                }
                notificationInfo.setChannelName(string2);

                notificationInfo.setBranchDeeplink(query.getString(columnIndexOrThrow19));
                notificationInfo.setContentId(query.getString(columnIndexOrThrow20));
                notificationInfo.setSyncStatus(query.getInt(columnIndexOrThrow21));
                notificationInfo.setDeliveredTimestamp(query.getLong(columnIndexOrThrow22));
                // The Placeholders value built at the start of the row is attached last,
                // separately from the placeholders list set above.
                notificationInfo.setPholders(placeholders);
                arrayList2.add(notificationInfo);
            }
            // A query with no rows returns an empty list, never null.
            return arrayList2;
        } finally {
            // The cursor is closed before the query is released, so the query is returned to
            // Room's pool only after nothing reads it anymore.
            query.close();
            this.statement.release();
        }
    }
}
