/*
 * Captures a parent id, page, page size and LibraryParams so they can be supplied later as a
 * MediaSessionStub.SessionTask. run adds the session, controller and interface version and
 * forwards everything to MediaSessionStub.q2.
 */
package androidx.media3.session;

public final class LibraryParamsSessionTask implements MediaSessionStub.SessionTask {
    public final String parentId;
    public final int page;
    public final int pageSize;
    public final MediaLibraryService.LibraryParams params;

    /**
     * The constructor takes page before parentId, while q2 receives parentId first, so callers
     * must follow this parameter order. run casts the session to MediaLibrarySessionImpl, and any
     * other session class throws ClassCastException.
     */
    public LibraryParamsSessionTask(
        int page, String parentId, int pageSize, MediaLibraryService.LibraryParams params) {
      this.parentId = parentId;
      this.page = page;
      this.pageSize = pageSize;
      this.params = params;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(
        MediaSessionImpl session,
        MediaSession.ControllerInfo controller,
        int controllerInterfaceVersion) {
      return MediaSessionStub.q2(
          this.parentId,
          this.page,
          this.pageSize,
          this.params,
          (MediaLibrarySessionImpl) session,
          controller,
          controllerInterfaceVersion);
    }
  }
