/*
 * Supplies the KeyValueDao from DatabaseComponent.getVideoStore(), checked with
 * AppUtils.checkNotNull. Each get() calls the component afresh, with no caching here.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.database.DatabaseComponent;
import app.keyvalue.KeyValueDao;
import app.util2.AppUtils;

public final class ConfigProvider implements Provider<KeyValueDao> {
    public final DatabaseComponent component;

    public ConfigProvider(final DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public KeyValueDao get() {
        KeyValueDao dao = component.getVideoStore();
        AppUtils.checkNotNull(dao);
        return dao;
    }
}
