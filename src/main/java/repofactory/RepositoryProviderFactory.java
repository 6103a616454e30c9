/*
 * Builds a repository over what the given provider hands out, chosen by the id given at
 * construction. Id 2 yields the JobRepository over the app's default preferences.
 */
package repofactory;

import dagger.internal.Factory;
import javax.inject.Provider;
import job.data.JobRepository;
import prefs.AppPreferences;

public final class RepositoryProviderFactory implements Factory<Object> {
    private final Provider<?> source;
    private final int id;

    public RepositoryProviderFactory(Provider<?> source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 2) {
            return new JobRepository(new AppPreferences((preferences.AppPreferences) source.get()));
        }
        throw new AssertionError(id);
    }
}
