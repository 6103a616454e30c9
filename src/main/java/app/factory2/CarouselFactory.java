/*
 * Builds one of two objects from five providers, chosen by an index fixed at construction. Every
 * get resolves all five providers in order, casts them by position and returns a new object; a
 * wrong provider type fails with ClassCastException only then.
 */
package app.factory2;

import android.content.Context;

import app.deeplink.BranchSdkHelper;
import app.deeplink.BranchSanMapper;
import app.mediapreview.telemetry.MediaTelemetry;
import app.mediapreview.carousel.FetchArticleCarouselImageUseCase;
import app.repo.HomeDataSources;
import app.ui.base.ScreenInfo;
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData;
import media.preview.listeners.FullImageGalleryViewModel;

/**
 * Provider that builds one of several dependencies from five providers; {@code caseIndex} selects
 * which one.
 */
public final class CarouselFactory implements dagger.internal.Factory {

  public final int caseIndex;
  public final javax.inject.Provider provider1;
  public final javax.inject.Provider provider2;
  public final javax.inject.Provider provider3;
  public final javax.inject.Provider provider4;
  public final javax.inject.Provider provider5;

  /**
   * provider5 is typed Factory but stored in a Provider field, so any Factory, such as the other
   * factories here, can fill that slot.
   */
  public CarouselFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3,
      javax.inject.Provider provider4, dagger.internal.Factory provider5, int i) {
    this.caseIndex = i;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
  }

  @Override public final Object get() {
    Object[] objArr;
    switch (caseIndex) {
      case 0:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get(),
            this.provider4.get(), this.provider5.get()};
        // Index 0 needs a SaveReferralDeeplinkWithFallbackUseCase from provider3, which a
        // ViewModelFactory returns, and a CoroutineDispatcher from provider4.
        return new DeferredDeeplinkHandleUseCase((HomeDataSources) objArr[0], (BranchSanMapper) objArr[1],
            (SaveReferralDeeplinkWithFallbackUseCase) objArr[2], (kotlinx.coroutines.CoroutineDispatcher) objArr[3],
            (BranchSdkHelper) objArr[4]);
      // Every index other than 0 builds the gallery view model, which expects a Context first and
      // a MediaTelemetry last.
      default:
        objArr = new Object[]{this.provider1.get(), this.provider2.get(), this.provider3.get(),
            this.provider4.get(), this.provider5.get()};
        return new FullImageGalleryViewModel((Context) objArr[0],
            (CarouselPreviewDeepLinkData) objArr[1], (FetchArticleCarouselImageUseCase) objArr[2],
            (ScreenInfo) objArr[3], (MediaTelemetry) objArr[4]);
    }
  }
}
