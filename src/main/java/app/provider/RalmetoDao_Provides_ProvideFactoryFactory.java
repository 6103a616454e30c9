/*
 * The context that RalmetoDaoSourceImpl builds the rashi database with (the application's).
 */
package app.provider;

import android.content.Context;

public final class RalmetoDao_Provides_ProvideFactoryFactory {
    public final Context context;

    public RalmetoDao_Provides_ProvideFactoryFactory(Context context) {
        this.context = context;
    }
}
