/*
 * Lookup contract by class for single instances, sets, deferred handles and the providers that
 * produce them.
 */
package app.container;

import java.util.Set;

import inject.BookmarkDelegate;
import inject.Deferred;

public interface DependencyContainer {
    <T> BookmarkDelegate<Set<T>> getSetProvider(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> T getInstance(Class<T> type);

    <T> Deferred<T> getDeferred(Class<T> type);

    <T> BookmarkDelegate<T> getProvider(Class<T> type);
}
