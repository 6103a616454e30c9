/*
 * Sets the status of the session with the given id to 5 in the task's store, then returns null.
 */
package app.support;

public class MarkPackStatusTask implements d1_2 {
    public final Object _packStore;
    public final int _sessionId;

    public MarkPackStatusTask(int sessionId, e1_2 packStore) {
        this._sessionId = sessionId;
        this._packStore = packStore;
    }

    @Override
    public final Object a() {
        ((e1_2) this._packStore).b(this._sessionId).c.d = 5;
        return null;
    }
}
