/*
 * Room data access for the subscription_config_data table, which holds a SubscriptionConfigEntity
 * flattened into thirteen columns. The insertion adapter writes the four optional nested groups
 * column by column, and observeConfig rebuilds them from the first row, so both sides must keep
 * the same column layout. Writes go through helper objects: DeleteAllCallable and
 * InsertConfigCallable run via CoroutinesRoom.execute, while clearAndInsertSubscriptionConfig
 * wraps SubscriptionConfigDao.DaoDefaults in one transaction. CtaDataConverter handles the three
 * CTA columns and SubscriptionJsonHolder the features list.
 */
package data.subscription;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.subscriptioncommons.ExpiryInfoConfigEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.NudgeEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubsIntroConfigEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscribedUserConfigEntity;
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.internal.StringSerializer;

public final class SubscriptionConfigDaoImpl implements SubscriptionConfigDao {
    /**
     * Turns CTA lists into the strings stored in intro_cta, nudge_cta and expiry_cta and back;
     * whatever encodeCtaList writes must stay readable by decodeCtaList.
     */
    public final CtaDataConverter converters = new CtaDataConverter();
    /**
     * Its json field converts the features list into the featuresList column and back; both
     * directions pass the same BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE) value.
     */
    public final SubscriptionJsonHolder listConverter = new SubscriptionJsonHolder();
    public final RoomDatabase database;
    /**
     * Binds one entity to the INSERT OR REPLACE statement; positions 1 to 13 follow the column
     * list in createQuery, so reordering either side misplaces data.
     */
    public final EntityInsertionAdapter<SubscriptionConfigEntity> insertionAdapter;
    /**
     * Shared DELETE statement that DeleteAllCallable acquires and releases around each run.
     */
    public final DeleteAllStatement deleteStatement;

    public SubscriptionConfigDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionConfigEntity>(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement statement, SubscriptionConfigEntity value) {
                // An autoId of 0 is turned into NULL by nullif in the query; any other value is
                // written as given.
                statement.bindLong(1, value.autoId);
                SubsIntroConfigEntity subsIntroConfigEntity = value.subsIntroConfig;
                SubscribedUserConfigEntity subscribedUserConfigEntity = null;
                // Each group follows one rule: a null group binds NULL to all its columns, while a
                // present group binds its text fields as NULL or value and always runs its CTA
                // list through encodeCtaList and bindString, so its CTA column is non-NULL.
                if (subsIntroConfigEntity != null) {
                    if (subsIntroConfigEntity.header == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, subsIntroConfigEntity.header);
                    }
                    if (subsIntroConfigEntity.detailHeader == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, subsIntroConfigEntity.detailHeader);
                    }
                    statement.bindString(4, SubscriptionConfigDaoImpl.this.converters.encodeCtaList(subsIntroConfigEntity.cta));
                } else {
                    statement.bindNull(2);
                    statement.bindNull(3);
                    statement.bindNull(4);
                }
                NudgeEntity nudgeEntity = value.nudge;
                if (nudgeEntity != null) {
                    if (nudgeEntity.header == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, nudgeEntity.header);
                    }
                    if (nudgeEntity.subHead == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, nudgeEntity.subHead);
                    }
                    statement.bindString(7, SubscriptionConfigDaoImpl.this.converters.encodeCtaList(nudgeEntity.cta));
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                }
                // Expiry has no subhead, so its group uses only columns 8 and 9.
                ExpiryInfoConfigEntity expiryInfoConfigEntity = value.expiryInfoConfig;
                if (expiryInfoConfigEntity != null) {
                    if (expiryInfoConfigEntity.header == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, expiryInfoConfigEntity.header);
                    }
                    statement.bindString(9, SubscriptionConfigDaoImpl.this.converters.encodeCtaList(expiryInfoConfigEntity.cta));
                } else {
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                SubscribedUserConfigEntity subscribedUserConfigEntity2 = value.subscribedUserConfig;
                if (subscribedUserConfigEntity2 != null) {
                    subscribedUserConfigEntity = subscribedUserConfigEntity2;
                }
                if (subscribedUserConfigEntity != null) {
                    if (subscribedUserConfigEntity.header == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, subscribedUserConfigEntity.header);
                    }
                    if (subscribedUserConfigEntity.subHead == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, subscribedUserConfigEntity.subHead);
                    }
                    if (subscribedUserConfigEntity.featuresText == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, subscribedUserConfigEntity.featuresText);
                    }
                    // Because a null list is stored as "" rather than NULL, a present subscribed
                    // group always leaves column 13 non-NULL. Example: all four fields null writes
                    // NULL, NULL, NULL, "", and observeConfig rebuilds it as a group with all
                    // fields null instead of dropping it.
                    SubscriptionJsonHolder subscriptionJsonHolder = SubscriptionConfigDaoImpl.this.listConverter;
                    List<String> list = subscribedUserConfigEntity.featuresList;
                    // a missing features list is stored as an empty string
                    statement.bindString(13, list != null ? subscriptionJsonHolder.json.encodeToString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), list) : "");
                    // Returning here skips the NULL bindings below, which belong only to the
                    // absent-group path.
                    return;
                }
                statement.bindNull(10);
                statement.bindNull(11);
                statement.bindNull(12);
                statement.bindNull(13);
            }

            @Override
            public final String createQuery() {
                // OR REPLACE removes an existing row that conflicts with the new one before
                // inserting, so writing the same autoId again overwrites instead of failing.
                return "INSERT OR REPLACE INTO `subscription_config_data` (`autoId`,`intro_header`,`detail_intro_header`,`intro_cta`,`nudge_header`,`nudge_subhead`,`nudge_cta`,`expiry_header`,`expiry_cta`,`subscribed_header`,`subscribed_subhead`,`featuresText`,`featuresList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = new DeleteAllStatement(roomDatabase);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // The true flag marks the work as transactional for Room; DeleteAllCallable itself begins
        // and ends the SQLite transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
    }

    @Override
    public final Object clearAndInsertSubscriptionConfig(SubscriptionConfigEntity subscriptionConfigEntity, kotlin.coroutines.Continuation continuation) {
        // withTransaction runs SubscriptionConfigDao.DefaultImpls.clearAndInsertSubscriptionConfig
        // inside one transaction, so its steps commit together or roll back together if any of
        // them throws.
        return RoomDatabaseKt.withTransaction(this.database, new UpsertTransactionLambda(this, subscriptionConfigEntity), continuation);
    }

    @Override
    public final Flow<SubscriptionConfigEntity> observeConfig() {
        // No bind arguments; the query object stays acquired for the life of the flow and is
        // released only in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM subscription_config_data", 0);
        // Room re-runs call whenever subscription_config_data is invalidated, and false means each
        // run is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"subscription_config_data"}, new Callable<SubscriptionConfigEntity>() {
            @Override
            public final SubscriptionConfigEntity call() {
                Cursor cursor = DBUtil.query(SubscriptionConfigDaoImpl.this.database, query, false, null);
                SubscriptionConfigEntity subscriptionConfigEntity;
                try {
                    // Indexes are looked up by name, so physical column order does not matter
                    // here, but a missing column throws.
                    int autoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
                    int introHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intro_header");
                    int detailIntroHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail_intro_header");
                    int introCtaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intro_cta");
                    int nudgeHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nudge_header");
                    int nudgeSubheadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nudge_subhead");
                    int nudgeCtaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nudge_cta");
                    int expiryHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_header");
                    int expiryCtaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_cta");
                    int subscribedHeaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed_header");
                    int subscribedSubheadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscribed_subhead");
                    int featuresTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featuresText");
                    int featuresListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featuresList");
                    // Only the first row is read; an empty table emits null, and any further rows
                    // are ignored.
                    if (cursor.moveToFirst()) {
                        // A group comes back null only when all its columns are NULL; since a
                        // present group always has a non-NULL CTA column, absent groups stay
                        // distinct from groups with only null text.
                        SubsIntroConfigEntity subsIntroConfigEntity = (cursor.isNull(introHeaderIndex) && cursor.isNull(detailIntroHeaderIndex) && cursor.isNull(introCtaIndex)) ? null : new SubsIntroConfigEntity(cursor.getString(introHeaderIndex), cursor.getString(detailIntroHeaderIndex), SubscriptionConfigDaoImpl.this.converters.decodeCtaList(cursor.getString(introCtaIndex)));
                        NudgeEntity nudgeEntity = (cursor.isNull(nudgeHeaderIndex) && cursor.isNull(nudgeSubheadIndex) && cursor.isNull(nudgeCtaIndex)) ? null : new NudgeEntity(cursor.getString(nudgeHeaderIndex), cursor.getString(nudgeSubheadIndex), SubscriptionConfigDaoImpl.this.converters.decodeCtaList(cursor.getString(nudgeCtaIndex)));
                        ExpiryInfoConfigEntity expiryInfoConfigEntity = (cursor.isNull(expiryHeaderIndex) && cursor.isNull(expiryCtaIndex)) ? null : new ExpiryInfoConfigEntity(cursor.getString(expiryHeaderIndex), SubscriptionConfigDaoImpl.this.converters.decodeCtaList(cursor.getString(expiryCtaIndex)));
                        SubscribedUserConfigEntity subscribedUserConfigEntity;
                        // A stored "" in featuresList counts as present in this four-column check,
                        // and the blank check below then turns it back into a null list.
                        if (cursor.isNull(subscribedHeaderIndex) && cursor.isNull(subscribedSubheadIndex) && cursor.isNull(featuresTextIndex) && cursor.isNull(featuresListIndex)) {
                            subscribedUserConfigEntity = null;
                        } else {
                            String subscribedHeader = cursor.getString(subscribedHeaderIndex);
                            String subscribedSubhead = cursor.getString(subscribedSubheadIndex);
                            String featuresText = cursor.getString(featuresTextIndex);
                            String featuresJson = cursor.getString(featuresListIndex);
                            SubscriptionJsonHolder subscriptionJsonHolder = SubscriptionConfigDaoImpl.this.listConverter;
                            // a blank stored value means no features list
                            List featuresList = (featuresJson == null || StringsKt.isBlank(featuresJson)) ? null : (List) subscriptionJsonHolder.json.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), featuresJson);
                            subscribedUserConfigEntity = new SubscribedUserConfigEntity(subscribedHeader, subscribedSubhead, featuresText, featuresList);
                        }
                        subscriptionConfigEntity = new SubscriptionConfigEntity(subsIntroConfigEntity, nudgeEntity, expiryInfoConfigEntity, subscribedUserConfigEntity);
                        // autoId is assigned after construction because the constructor takes only
                        // the four groups.
                        subscriptionConfigEntity.autoId = cursor.getLong(autoIdIndex);
                    } else {
                        subscriptionConfigEntity = null;
                    }
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or a
                    // decode throws.
                    cursor.close();
                }
                return subscriptionConfigEntity;
            }

            @Override
            public final void finalize() {
                // Releases the shared RoomSQLiteQuery when this callable is garbage collected,
                // because the flow may call it many times.
                query.release();
            }
        });
    }

    @Override
    public final Object insertConfig(SubscriptionConfigEntity subscriptionConfigEntity, Continuation clearAndInsertConfigContinuation) {
        // A plain insert with no preceding delete; InsertConfigCallable wraps it in its own
        // transaction.
        return CoroutinesRoom.execute(this.database, true, new InsertConfigCallable(this, subscriptionConfigEntity), clearAndInsertConfigContinuation);
    }
}
