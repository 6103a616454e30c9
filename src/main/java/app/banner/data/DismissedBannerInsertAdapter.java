/*
 * Binds a DismissedBannerEntity's bannerId into the single placeholder of an insert-or-replace on
 * dismissedBanners. A row with the same id is therefore replaced instead of raising a conflict.
 */
package app.banner.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity;

public final class DismissedBannerInsertAdapter extends EntityInsertionAdapter {
   public DismissedBannerInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      String bannerId = ((DismissedBannerEntity) item).id;
      // A null bannerId is bound as SQL NULL, since bindString rejects null.
      if (bannerId == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, bannerId);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `dismissedBanners` (`id`) VALUES (?)";
   }
}
