/*
 * Builds one of three use cases from three injected providers, with the id choosing which one.
 * Each get() call reads all three providers and returns a new object; the CoroutineDispatcher value comes from the
 * second provider for id 0 but from the third for the other ids.
 */
package app.providers;

import app.referral.repository.ReferralRepository;
import app.prefetch.VideoFeedRepository;
import app.contentfeedback2.ContentFeedbackConfig;
import app.contentfeedback2.UpdateQuestionsUseCase;
import app.data.feedback2.ContentFeedbackDataSources;
import videofeed.VideoFeedRefreshConfig;
import videofeed.VideoAutoRefreshEnableUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory {
   // Selects which object this factory builds.
   public final int $id;
   /**
    * The type held here depends on the id, for example a ReferralRepository for id 0 but a
    * VideoFeedRefreshConfig for id 1.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;

   public ServiceProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
      this.$id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   @Override
   public final Object get() {
      // Id 0 builds ReferralValidationUseCase, id 1 VideoAutoRefreshEnableUseCase, and any other
      // id UpdateQuestionsUseCase.
      switch (this.$id) {
         case 0:
            // Provider order matters: the CoroutineDispatcher value is taken from the second provider only in this
            // case.
            return new ReferralRewardsValidationUseCase((ReferralRepository)this.firstProvider.get(), (CoroutineDispatcher)this.secondProvider.get(), (ClearReferralValidationDataUseCase)this.thirdProvider.get());

         case 1:
            return new VideoAutoRefreshEnableUseCase((VideoFeedRefreshConfig)this.firstProvider.get(), (VideoFeedRepository)this.secondProvider.get(), (CoroutineDispatcher)this.thirdProvider.get());

         default:
            return new UpdateQuestionsUseCase((ContentFeedbackDataSources)this.firstProvider.get(), (ContentFeedbackConfig)this.secondProvider.get(), (CoroutineDispatcher)this.thirdProvider.get());
      }
   }
}
