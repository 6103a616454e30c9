/*
 * Removes the stored data of one session, but only when its status is 4, 5 or 6. a() looks the
 * session up by id and deletes the entry at x_2.c for those statuses. For 5 or 6 it also deletes
 * the entry at x_2.j. Any other status throws p0_2 carrying the session id, and nothing is
 * touched.
 */
package app.support;

public final class DeleteSessionTask implements d1_2 {
    public final Object _packStore;
    public final int _sessionId;

    public DeleteSessionTask(int sessionId, e1_2 packStore) {
        this._sessionId = sessionId;
        this._packStore = packStore;
    }
    public DeleteSessionTask(e1_2 packStore, int sessionId) {
        this._packStore = packStore;
        this._sessionId = sessionId;
    }

    @Override
    public final Object a() {
        e1_2 store = (e1_2) this._packStore;
        int sessionId = this._sessionId;
        b1_2 session = store.b(sessionId);
        a1_2 state = session.c;
        int status = state.d;
        // Status 4 clears only the first location, while 5 and 6 clear both.
        if (status == 5 || status == 6 || status == 4) {
            x_2 archiveStorage = store.a;
            String sessionPathKey = state.a;
            int packId = session.b;
            long sessionCreateTimeMs = state.b;
            // Both locations are addressed by the same triple of pack id, creation time and path
            // key, so each must be rebuilt identically for exists() and for the delete. Existence
            // is checked first, so a missing entry is simply skipped.
            if (archiveStorage.c(packId, sessionCreateTimeMs, sessionPathKey).exists()) {
                x_2.g(archiveStorage.c(packId, sessionCreateTimeMs, sessionPathKey));
            }
            a1_2 currentState = session.c;
            int currentStatus = currentState.d;
            if (currentStatus == 5 || currentStatus == 6) {
                x_2 archiveStorage2 = store.a;
                String sessionPathKey2 = currentState.a;
                int packId2 = session.b;
                long sessionCreateTimeMs2 = currentState.b;
                if (archiveStorage2.j(packId2, sessionCreateTimeMs2, sessionPathKey2).exists()) {
                    x_2.g(archiveStorage2.j(packId2, sessionCreateTimeMs2, sessionPathKey2));
                }
            }
            return null;
        }
        // Thrown before any deletion, so a session in another state is left exactly as it was.
        throw new p0_2(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
    }
}
