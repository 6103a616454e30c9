/*
 * Room shared statement whose only query deletes every row of subscription_config_data;
 * DeleteAllCallable acquires, executes and releases it each time.
 */
package data.subscription;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM subscription_config_data";
    }
}
