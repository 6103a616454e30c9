/*
 * Implements BannerDao on top of Room for the banners and bannerCategoryMapping tables, and
 * removes rows from dismissedBanners during cleanup. Each write runs as a Callable task such as
 * InsertBannersTask or DeleteAllBannersTask, passed to CoroutinesRoom.execute and wrapped in its
 * own transaction. Those tasks reach back into this object's database, insertion adapters and
 * shared delete statements. Reads go through getBannersByCategory, a Flow that runs its query
 * again whenever any of the three banner tables changes. For each result it collects the mapping
 * rows, fills an id-to-banner map through loadBannersById, and pairs every mapping with its
 * banner.
 */
package app.banner.data;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.LongListConverter;

import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity;
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.TypeReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class BannerDao_Impl implements BannerDao {

   /**
    * Shared by every task in this package for compiling statements and for beginning and ending
    * transactions.
    */
   public final RoomDatabase database;

   /**
    * Binds the twelve banners columns in the order of the INSERT statement below;
    * InsertBannersTask uses it.
    */
   public final EntityInsertionAdapter bannerInsertionAdapter;

   public final CategoryMappingInsertionAdapter mappingInsertionAdapter;

   /**
    * One converter instance serves both directions: its json format encodes cityIds on insert, and
    * its fromString decodes them on read.
    */
   public final LongListConverter cityIdsConverter = new LongListConverter();

   /**
    * Shared delete statements that DeleteAllMappingsTask and DeleteAllBannersTask acquire and
    * release around each run.
    */
   public final ClearMappingsStatement clearMappingsStatement;

   public final ClearBannersStatement clearBannersStatement;

   public BannerDao_Impl(RoomDatabase database) {
      this.database = database;
      this.bannerInsertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final void bind(SupportSQLiteStatement statement, Object item) {
            BannerEntity entity = (BannerEntity) item;
            String bannerId = entity.id;
            if (bannerId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, bannerId);
            }

            String imageUrl = entity.imageUrl;
            if (imageUrl == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, imageUrl);
            }

            String actionUrl = entity.actionUrl;
            if (actionUrl == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, actionUrl);
            }

            String actionTarget = entity.actionTarget;
            if (actionTarget == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, actionTarget);
            }

            // landingCatId is a boxed Long, so a missing category is stored as NULL rather than 0.
            Long landingCatId = entity.landingCatId;
            if (landingCatId == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, landingCatId);
            }

            // Booleans are stored as 1 or 0; the read path maps any nonzero value back to true.
            statement.bindLong(6, (long) (entity.hideCross ? 1 : 0));
            statement.bindLong(7, (long) (entity.dismissOnClick ? 1 : 0));
            String trackingEvent = entity.trackingEvent;
            if (trackingEvent == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, trackingEvent);
            }

            // The app version bounds are primitive longs and are always bound, with no NULL case.
            statement.bindLong(9, entity.minAppVersion);
            statement.bindLong(10, entity.maxAppVersion);
            LongListConverter converter = BannerDao_Impl.this.cityIdsConverter;
            List cityIds = entity.cityIds;
            String cityIdsJson;
            if (cityIds != null) {
               // the city ids are stored as a JSON list of longs
               Json json = converter.json;
               SerializersModule module = json.getSerializersModule();
               // Builds the serializer for List<Long> so the list is written as a JSON array
               // string, for example [3,7].
               KTypeProjection elementType = KTypeProjection.Companion.invariant(Reflection.typeOf(long.class));
               KClass listClass = Reflection.getOrCreateKotlinClass(List.class);
               List arguments = Collections.singletonList(elementType);
               cityIdsJson = json.encodeToString(SerializersKt.serializer(module, new TypeReference(listClass, arguments, false)), cityIds);
            } else {
               cityIdsJson = null;
            }

            // A null cityIds list leaves cityIdsJson null, so the column gets NULL instead of an
            // empty JSON array.
            if (cityIdsJson == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, cityIdsJson);
            }

            String actionData = entity.actionData;
            if (actionData == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, actionData);
            }
         }

         @Override
         public final String createQuery() {
            // OR REPLACE makes a second insert with the same id overwrite the first.
            return "INSERT OR REPLACE INTO `banners` (`id`,`imageUrl`,`actionUrl`,`actionTarget`,`landingCatId`,`hideCross`,`dismissOnClick`,`trackingEvent`,`minAppVersion`,`maxAppVersion`,`cityIds`,`actionData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.mappingInsertionAdapter = new CategoryMappingInsertionAdapter(database);
      this.clearMappingsStatement = new ClearMappingsStatement(database);
      this.clearBannersStatement = new ClearBannersStatement(database);
   }

   /**
    * Fills the values of the given map in place: each key is a banner id, and on return each value
    * holds that banner or stays null when no row has that id.
    */
   public final void loadBannersById(ArrayMap<String, BannerEntity> banners) {
      Set<String> ids = banners.keySet();
      // With no keys there is nothing to query, and building an empty IN () list is avoided.
      if (ids.isEmpty()) {
         return;
      }
      // large maps are loaded in chunks of 999 keys
      if (banners.size() > 999) {
         // Worked example: 2500 keys become chunks of 999, 999 and 502. Each full chunk is loaded
         // by a recursive call, which takes the direct query path because its size is not above
         // 999.
         ArrayMap<String, BannerEntity> chunk = new ArrayMap<>(999);
         int size = banners.size();
         int index = 0;
         nextChunk:
         while (true) {
            int chunkSize = 0;
            while (index < size) {
               // Chunk entries start as null placeholders, the same form the caller uses.
               chunk.put(banners.keyAt(index), null);
               index++;
               if (++chunkSize == 999) {
                  loadBannersById(chunk);
                  // Copies the loaded entities, or nulls for ids not found, back over the same
                  // keys in the caller's map.
                  banners.putAll((Map) chunk);
                  chunk = new ArrayMap<>(999);
                  // Restarts the outer loop, which resets chunkSize to 0 for the next chunk while
                  // index carries on.
                  continue nextChunk;
               }
            }
            // Loads the final partial chunk, such as the 502 keys in the example; when the key
            // count divides evenly by 999 this is skipped.
            if (chunkSize > 0) {
               loadBannersById(chunk);
               banners.putAll((Map) chunk);
            }
            return;
         }
      }
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT `id`,`imageUrl`,`actionUrl`,`actionTarget`,`landingCatId`,`hideCross`,`dismissOnClick`,`trackingEvent`,`minAppVersion`,`maxAppVersion`,`cityIds`,`actionData` FROM `banners` WHERE `id` IN (");
      int size = ids.size();
      StringUtil.appendPlaceholders(builder, size);
      // The argument count is one per id, since the statement has no other parameters.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
      int argIndex = 1;
      // Iterates the same key set that set the placeholder count, so every placeholder receives
      // exactly one binding.
      for (String id : ids) {
         if (id == null) {
            query.bindNull(argIndex);
         } else {
            query.bindString(argIndex, id);
         }
         argIndex++;
      }
      Cursor cursor = DBUtil.query(this.database, query, false, null);
      try {
         int keyIndex = CursorUtil.getColumnIndex(cursor, "id");
         // Without an id column no row can be matched to a key, so every value stays null.
         if (keyIndex == -1) {
            return;
         }
         // The id column is read twice: once as the map key and once as the entity's own bannerId.
         int idIndex = CursorUtil.getColumnIndex(cursor, "id");
         int imageUrlIndex = CursorUtil.getColumnIndex(cursor, "imageUrl");
         int actionUrlIndex = CursorUtil.getColumnIndex(cursor, "actionUrl");
         int actionTargetIndex = CursorUtil.getColumnIndex(cursor, "actionTarget");
         int landingCatIdIndex = CursorUtil.getColumnIndex(cursor, "landingCatId");
         int hideCrossIndex = CursorUtil.getColumnIndex(cursor, "hideCross");
         int dismissOnClickIndex = CursorUtil.getColumnIndex(cursor, "dismissOnClick");
         int trackingEventIndex = CursorUtil.getColumnIndex(cursor, "trackingEvent");
         int minAppVersionIndex = CursorUtil.getColumnIndex(cursor, "minAppVersion");
         int maxAppVersionIndex = CursorUtil.getColumnIndex(cursor, "maxAppVersion");
         int cityIdsIndex = CursorUtil.getColumnIndex(cursor, "cityIds");
         int actionDataIndex = CursorUtil.getColumnIndex(cursor, "actionData");
         while (cursor.moveToNext()) {
            String key = cursor.getString(keyIndex);
            // Rows are stored only under keys the caller asked for.
            if (banners.containsKey(key)) {
               String bannerId = idIndex == -1 ? null : cursor.getString(idIndex);
               String imageUrl = imageUrlIndex == -1 ? null : cursor.getString(imageUrlIndex);
               String actionUrl = actionUrlIndex == -1 ? null : cursor.getString(actionUrlIndex);
               String actionTarget = actionTargetIndex == -1 ? null : cursor.getString(actionTargetIndex);
               // isNull is checked first, so a NULL category reads back as null rather than 0.
               Long landingCatId = landingCatIdIndex == -1 || cursor.isNull(landingCatIdIndex) ? null
                     : Long.valueOf(cursor.getLong(landingCatIdIndex));
               boolean hideCross = hideCrossIndex == -1 ? false : cursor.getInt(hideCrossIndex) != 0;
               boolean dismissOnClick = dismissOnClickIndex == -1 ? false : cursor.getInt(dismissOnClickIndex) != 0;
               String trackingEvent = trackingEventIndex == -1 ? null : cursor.getString(trackingEventIndex);
               // A missing version column defaults to 0.
               long maxAppVersion = 0L;
               long minAppVersion = minAppVersionIndex == -1 ? 0L : cursor.getLong(minAppVersionIndex);
               if (maxAppVersionIndex != -1) {
                  maxAppVersion = cursor.getLong(maxAppVersionIndex);
               }
               List<Long> cityIds;
               if (cityIdsIndex == -1) {
                  cityIds = null;
               } else {
                  String cityIdsJson = cursor.getString(cityIdsIndex);
                  // Turns the stored JSON text back into a list through the same converter used
                  // when writing.
                  cityIds = this.cityIdsConverter.toLongList(cityIdsJson);
               }
               String actionData = actionDataIndex == -1 ? null : cursor.getString(actionDataIndex);
               // Replaces the null placeholder for this id with the fully built entity.
               banners.put(key, new BannerEntity(bannerId, imageUrl, actionUrl, actionTarget, landingCatId, hideCross,
                     dismissOnClick, trackingEvent, minAppVersion, maxAppVersion, cityIds, actionData));
            }
         }
      } finally {
         cursor.close();
      }
   }

   @Override
   public final Object clearAndInsertBanners(final List<BannerCategoryEntity> relations, Continuation<? super Unit> continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new Function1() {
         @Override
         public final Object invoke(Object o) {
            Continuation transactionContinuation = (Continuation) o;
            return BannerDao.DefaultImpls.clearAndInsertBanners(BannerDao_Impl.this, relations, transactionContinuation);
         }
      }, continuation);
   }

   @Override
   public final Object deleteAllBanners(Continuation continuation) {
      // The true flag marks this as a write inside a transaction; the task itself also begins and
      // ends one.
      return CoroutinesRoom.execute(this.database, true, new DeleteAllBannersTask(this), continuation);
   }

   @Override
   public final Object deleteDismissedBannersNotIn(List ids, Continuation continuation) {
      // The cleanup keeps only the dismissed rows whose ids appear in ids; DismissedCleanupTask
      // builds the statement.
      return CoroutinesRoom.execute(this.database, true, new DismissedCleanupTask(this, ids), continuation);
   }

   @Override
   public final Flow<List<BannerCategoryEntity>> getBannersByCategory(long categoryId) {
      // Selects mappings for one category, leaving out any whose bannerId appears in
      // dismissedBanners, ordered by the mapping row id.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT bcm.* FROM bannerCategoryMapping bcm WHERE bcm.catId=? AND NOT EXISTS (SELECT NULL FROM dismissedBanners db WHERE db.id = bcm.bannerId) ORDER BY id ASC",
            1);
      query.bindLong(1, categoryId);
      // The table list decides when the Flow emits again: a change to banners, mappings or
      // dismissals runs the callable once more.
      return CoroutinesRoom.createFlow(this.database, true,
            new String[]{"banners", "bannerCategoryMapping", "dismissedBanners"}, new Callable() {
         @Override
         public final Object call() throws Exception {
            BannerDao_Impl.this.database.beginTransaction();
            try {
            Cursor cursor = DBUtil.query(BannerDao_Impl.this.database, query, true, null);
            ArrayList list;
            try {
               int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catId");
               int bannerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerId");
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               ArrayMap<String, BannerEntity> banners = new ArrayMap<>();
               // First pass: collects the distinct banner ids, each with a null placeholder, so
               // all banners load in one batched lookup instead of one query per row.
               while (cursor.moveToNext()) {
                  banners.put(cursor.getString(bannerIdIndex), null);
               }
               // Rewinds before the first row so the second pass sees every row again.
               cursor.moveToPosition(-1);
               BannerDao_Impl.this.loadBannersById(banners);
               // One relation per mapping row, so the result has the cursor's row count.
               list = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  BannerCategoryMappingEntity mapping;
                  // A row whose three columns are all NULL yields a null mapping; otherwise a
                  // mapping is built and its row id is set.
                  if (cursor.isNull(catIdIndex) && cursor.isNull(bannerIdIndex)
                        && cursor.isNull(idIndex)) {
                     mapping = null;
                  } else {
                     long catId = cursor.getLong(catIdIndex);
                     String bannerId = cursor.getString(bannerIdIndex);
                     mapping = new BannerCategoryMappingEntity(catId, bannerId);
                     mapping.rowId = cursor.getLong(idIndex);
                  }
                  // The banner is null when no banners row exists for this bannerId.
                  BannerEntity banner = banners.get(cursor.getString(bannerIdIndex));
                  list.add(new BannerCategoryEntity(mapping, banner));
               }
            } finally {
               cursor.close();
            }
            BannerDao_Impl.this.database.setTransactionSuccessful();
            return list;
            } finally {
               BannerDao_Impl.this.database.endTransaction();
            }
         }

         @Override
         public final void finalize() {
            query.release();
         }
      });
   }

   @Override
   public final Object insertBannerCategoryMappings(List mappings, Continuation continuation) {
      // Returns through the continuation the row ids that InsertMappingsTask collects, one per
      // mapping in list order.
      return CoroutinesRoom.execute(this.database, true, new InsertMappingsTask(this, mappings), continuation);
   }

   @Override
   public final Object insertBanners(List banners, Continuation continuation) {
      // Returns through the continuation the row ids that InsertBannersTask collects, one per
      // banner in list order.
      return CoroutinesRoom.execute(this.database, true, new InsertBannersTask(this, banners), continuation);
   }

   /**
    * Clears every category mapping in a write transaction through the shared
    * ClearMappingsStatement.
    */
   public final Object clearMappings(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new DeleteAllMappingsTask(this), continuation);
   }
}
