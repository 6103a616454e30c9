/*
 * Binds a BannerCategoryMappingEntity into an INSERT OR REPLACE on bannerCategoryMapping, writing
 * catId, bannerId and the row id, in that order.
 */
package app.banner.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity;

public final class CategoryMappingInsertionAdapter extends EntityInsertionAdapter {
   public CategoryMappingInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      BannerCategoryMappingEntity entity = (BannerCategoryMappingEntity) item;
      statement.bindLong(1, entity.catId);
      String bannerId = entity.bannerId;
      if (bannerId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, bannerId);
      }

      // With nullif in the query, a rowId of 0 is stored as NULL instead of 0; any other rowId is
      // written as given, and OR REPLACE then overwrites a row that already has that id.
      statement.bindLong(3, entity.rowId);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `bannerCategoryMapping` (`catId`,`bannerId`,`id`) VALUES (?,?,nullif(?, 0))";
   }
}
