/*
 * Wires the dependencies of DeleteEpaperImageFilesWorker from the e-paper work module (its
 * context) and the app component (the coroutine dispatchers), both supplied through the Builder.
 * inject hands the worker a DeleteEpaperImageFilesUseCase over the e-paper image repository: the
 * image loader, the one image request handler over the file downloader, and the image folder.
 */
package epaperwork;

import android.content.Context;

import app.component.AppComponent;
import app.di.providers2.DatabaseProvider;
import app.download4.FileDownloadHelper2;
import app.download4.FileDownloader;
import app.epaper.filepath.EpaperImageFilePathProvider;
import app.epaper.imagerequest.EpaperImageRepository;
import app.epaper.imagerequest.ImageRequestHandler;
import app.imageloader.GlideImageLoader;
import app.util2.AppUtils;

import com.valbeto.epaper.work.DeleteEpaperImageFilesWorker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import epaper.work.DeleteEpaperImageFilesUseCase;
import epaper.work.EpaperWorkDependencies;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the worker's use case from two inputs that both must be given to the Builder: the e-paper
 * work module, which supplies the context, and the app component, which supplies the dispatchers.
 * Only the context is held between calls. The use case and its repository are built anew on each
 * inject.
 */
public final class DaggerDeleteEpaperImageFilesComponent {
  private final AppComponent appComponent;

  /**
   * Set once in initialize, which the constructor runs, so it is ready before any inject call can
   * reach it.
   */
  private Provider<Context> provideContextProvider;

  private DaggerDeleteEpaperImageFilesComponent(EpaperWorkDependencies epaperWorkModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(epaperWorkModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EpaperWorkDependencies epaperWorkModuleParam) {
    // DoubleCheck caches what the context binding (kind 2) returns, so every repository built by
    // this component gets the same context.
    this.provideContextProvider = DoubleCheck.provider(new DatabaseProvider(epaperWorkModuleParam, 2));
  }

  public void inject(DeleteEpaperImageFilesWorker deleteEpaperImageFilesWorker) {
    // Each call hands the worker a new use case, and with it a new repository.
    deleteEpaperImageFilesWorker.setDeleteEpaperFilesUseCase(deleteEpaperImageFilesUseCase());
  }

  private EpaperImageRepository epaperImageRepository() {
    Context context = provideContextProvider.get();
    FileDownloader fileDownloader = FileDownloadHelper2.Companion.getInstance(context);
    CoroutineDispatcher ioScope = appComponent.getIoScope();
    AppUtils.requireNonNullComponent(ioScope);
    // The repository runs on the app's IO dispatcher, while the use case built over it runs on the
    // default dispatcher (see deleteEpaperImageFilesUseCase).
    return new EpaperImageRepository(GlideImageLoader.Companion.getInstance(context),
        ImageRequestHandler.Companion.create(fileDownloader), new EpaperImageFilePathProvider(context), ioScope);
  }

  private DeleteEpaperImageFilesUseCase deleteEpaperImageFilesUseCase() {
    CoroutineDispatcher defaultScope = appComponent.getDefaultScope();
    AppUtils.requireNonNullComponent(defaultScope);
    // epaperImageRepository() is called here on each build, so no repository is shared between use
    // cases.
    return new DeleteEpaperImageFilesUseCase(epaperImageRepository(), defaultScope);
  }

  public static final class Builder {
    private EpaperWorkDependencies epaperWorkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder epaperWorkModule(EpaperWorkDependencies epaperWorkModule) {
      // A null argument is rejected here, when it is set, rather than later in build.
      this.epaperWorkModule = Preconditions.checkNotNull(epaperWorkModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DaggerDeleteEpaperImageFilesComponent build() {
      // Both setters must have been called before build, or Preconditions throws an
      // IllegalStateException that names the missing type.
      Preconditions.checkBuilderRequirement(epaperWorkModule, EpaperWorkDependencies.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDeleteEpaperImageFilesComponent(epaperWorkModule, appComponent);
    }
  }
}
