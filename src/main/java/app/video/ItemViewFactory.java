/*
 * Hands out a new VideoFeedViewModel on each get call through the Factory interface, while one
 * shared factory sits in the nested holder class.
 */
package app.video;

/**
 * Factory for creating [VideoFeedViewModel] instances.
 */
public final class ItemViewFactory implements dagger.internal.Factory {

    /**
     * Creates a new instance of [VideoFeedViewModel].
     *
     * @return A new instance of [VideoFeedViewModel].
     */
    @Override
    public Object get() {
        return new VideoFeedViewModel();
    }

    /**
     * Singleton holder for lazy initialization of [ItemViewFactory].
     */
    public static final class SingletonHolder {
        public static final ItemViewFactory instance = new ItemViewFactory();
    }
}
