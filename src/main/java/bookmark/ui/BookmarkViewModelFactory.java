/*
 * Builds a fresh BookmarkViewModel whenever the injection map requests one. It keeps one provider
 * per constructor argument and resolves them all lazily inside get(), never at construction. Every
 * call to get() asks each provider again, so this class caches no instances. The constructor only
 * stores the providers, so it has no side effects and cannot fail. The work happens in get(),
 * which must pass the results in the exact order that BookmarkViewModel declares its parameters.
 */
package bookmark.ui;

import app.bookmark.domain.BookmarkUseCase;
import app.bookmark.status.UpdateBookmarkReadStatusUseCase;
import app.bookmark.usecase.BookmarkFeedUseCase;
import app.factory2.ServiceFactory;
import app.premium.ObservePremiumActiveUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.CategoryDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.MediaPreviewDeepLinkUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.NewsShareUseCase;
import com.valbeto.libraries.newscommonmodels.data.domain.OpenNewsDetailUseCase;
import com.valbeto.libraries.newscommonmodels.telemetry.BookmarkTelemetry;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class BookmarkViewModelFactory implements Factory {

    /**
     * Field names do not always describe what they supply; for example, stateProvider yields
     * BookmarkFeedUseCase and feedProvider yields BookmarkUseCase.
     */
    public final Provider<BookmarkFeedUseCase> stateProvider;
    public final Provider<OpenNewsDetailUseCase> openDetailUseCaseProvider;
    public final Provider<BookmarkUseCase> feedProvider;
    public final Provider<CategoryDeepLinkUseCase> categoryLinkUseCaseProvider;
    public final Provider<NewsShareUseCase> shareUseCaseProvider;
    public final Provider<BookmarkTelemetry> telemetryProvider;
    public final Provider<UpdateBookmarkReadStatusUseCase> bookmarkRepositoryProvider;
    public final Provider<MediaPreviewDeepLinkUseCase> mediaLinkUseCaseProvider;
    public final Provider<ObservePremiumActiveUseCase> sourceProvider;

    public BookmarkViewModelFactory(
            Provider<BookmarkFeedUseCase> provider,
            Provider<OpenNewsDetailUseCase> provider2,
            Provider<BookmarkUseCase> provider3,
            Provider<CategoryDeepLinkUseCase> provider4,
            Provider<NewsShareUseCase> provider5,
            Provider<BookmarkTelemetry> provider6,
            Provider<UpdateBookmarkReadStatusUseCase> provider7,
            Provider<MediaPreviewDeepLinkUseCase> provider8,
            ServiceFactory factory) {
        this.stateProvider = provider;
        this.openDetailUseCaseProvider = provider2;
        this.feedProvider = provider3;
        this.categoryLinkUseCaseProvider = provider4;
        this.shareUseCaseProvider = provider5;
        this.telemetryProvider = provider6;
        this.bookmarkRepositoryProvider = provider7;
        this.mediaLinkUseCaseProvider = provider8;
        // The ServiceFactory is stored as the ObservePremiumActiveUseCase provider, so it must be
        // assignable to that Provider type.
        this.sourceProvider = factory;
    }

    /**
     * Argument order must match the BookmarkViewModel constructor exactly. Swapping two providers
     * of the same type would compile but wire the wrong dependency.
     */
    @Override
    public final Object get() {
        return new BookmarkViewModel(
                stateProvider.get(),
                openDetailUseCaseProvider.get(),
                feedProvider.get(),
                categoryLinkUseCaseProvider.get(),
                shareUseCaseProvider.get(),
                telemetryProvider.get(),
                bookmarkRepositoryProvider.get(),
                mediaLinkUseCaseProvider.get(),
                sourceProvider.get()
        );
    }
}
