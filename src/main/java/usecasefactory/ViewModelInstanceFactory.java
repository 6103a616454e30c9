/*
 * Builds a view model from a use case and a tracker, chosen by the id given at construction.
 * Id 6 yields the post-jobs intro's view model.
 */
package usecasefactory;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import jobs.MarkJobIntroScreenShownUseCase;
import postjobs.PostJobsIntroViewModel;
import screen.tracking.ScreenTracker;

public final class ViewModelInstanceFactory implements Factory<ViewModel> {
    private final Provider<?> useCase;
    private final Provider<?> telemetry;
    private final int id;

    public ViewModelInstanceFactory(Provider<?> useCase, Provider<?> telemetry, int id) {
        this.useCase = useCase;
        this.telemetry = telemetry;
        this.id = id;
    }

    @Override
    public ViewModel get() {
        if (id == 6) {
            return new PostJobsIntroViewModel((MarkJobIntroScreenShownUseCase) useCase.get(), (ScreenTracker) telemetry.get());
        }
        throw new AssertionError(id);
    }
}
