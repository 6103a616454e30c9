/*
 * Routes one shared View.OnClickListener to many different click actions. The constructor stores a
 * target object and an integer id, and onClick switches on the id to cast the target to the
 * matching fragment, view holder or callback type and run that screen's action. Instances hold no
 * mutable state, and the pairing of id and target type is fixed when the listener is created. A
 * mismatched pair fails with a ClassCastException on the first click, not at construction. Most
 * branches navigate back, hand off to a screen's own static handler, or start a coroutine on a
 * lifecycle or view-model scope.
 */
package app.observers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperCropFragment;
import com.valbeto.epaper.epaperedition.ui.EpaperImageFragment;
import com.valbeto.features.imagestory.ui.ImageStoryViewPagerHostFragment;
import com.valbeto.features.jobs.ui.postjobintro.PostJobsIntroFragment;
import com.valbeto.features.login.ui.profile.UserProfileFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewImageFragment;
import com.valbeto.features.newsfeed.banner.ui.WidgetViewHolder;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder;
import com.valbeto.features.newsfeed.feed.ui.CityViewHolder;
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryFeedFragment;
import com.valbeto.features.newsfeed.feed.ui.StoryBigImageSubheadItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.StoryVerticalImageItemViewHolder;
import com.valbeto.features.newsfeed.feed.ui.imagestory.ImageStoryGalleryViewHolder;
import com.valbeto.features.notificationsettings.ui.view.NotificationPermissionPromptFragment;
import com.valbeto.features.beldanor.ui.QrResultFragment;
import com.valbeto.features.beldanor.ui.QrScannerFragment;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.data.repository.OfferPlan;
import com.valbeto.features.subscription.ui.offer.OfferFragment;
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.podcast.ui.PodcastFullFragment;

import app.binding3.DetailScreenBinding;
import app.bundle.DefaultSerialFormat;
import app.deeplink6.DeepLinkUtils;
import app.deeplink6.Openable;
import app.locationselection.ui.CityViewHolder2;
import app.newsfeed.header.BaseNewsFeedViewHolder;
import app.newsfeed.header.NewsFeedItemViewHolder;
import app.podcast.PodcastFullViewModel;
import app.podcast.PodcastUiEvent;
import app.support.DeepLinks;
import app.util.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import tracking.NavigationHelper;
import videofeed.player.UpdateAutoRefreshDataCoroutine;
import videofeed.player.VideoFeedUiState;
import videofeed.player.VideoFeedViewModel;

public final class ViewClickListener2 implements View.OnClickListener {
    /** Selects which click action runs for {@link #target}. */
    public final int id;
    /**
     * Object the chosen action runs against; its runtime type must match the case selected by id,
     * and only the default case tolerates null.
     */
    public final Object target;

    /**
     * Arguments come as target then id. Any id outside 0 to 20 falls to the default branch, which
     * treats target as a Function0.
     */
    public ViewClickListener2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        // Starts null so that case 17 leaves it null when the clicked view's tag is not an
        // OfferPlan.
        OfferPlan offerPlan = null;
        switch (id) {
            case 0:
                EpaperCropFragment epaperCropFragment = (EpaperCropFragment) this.target;
                int cropInitialState = EpaperCropFragment.INITIAL_STATE;
                Lifecycle lifecycle = epaperCropFragment.getViewLifecycleOwner().getLifecycle();
                // The share coroutine runs in the fragment's view lifecycle scope, not the
                // fragment's own, so it is cancelled when the view is destroyed even if the
                // fragment instance is kept.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareImageCoroutineKt.shareImage(epaperCropFragment, continuation));
                return;
            case 1:
                EpaperImageFragment epaperImageFragment = (EpaperImageFragment) this.target;
                // Pops this screen off the navigation back stack; cases 2 and 6 do the same for
                // their fragments.
                FragmentKt.findNavController(epaperImageFragment).navigateUp();
                return;
            case 2:
                ImageStoryViewPagerHostFragment imageStoryViewPagerHostFragment = (ImageStoryViewPagerHostFragment) this.target;
                int initialPage = ImageStoryViewPagerHostFragment.initialPage;
                FragmentKt.findNavController(imageStoryViewPagerHostFragment).navigateUp();
                return;
            case 3:
                PostJobsIntroFragment postJobsIntroFragment = (PostJobsIntroFragment) this.target;
                // A signed-out user is sent to the login flow instead, and on that click the web
                // page is not opened and the intro stays on screen.
                if (!postJobsIntroFragment.getNavArgs().isLoggedIn()) {
                    String source = postJobsIntroFragment.getNavArgs().getSource();
                    String loginTitle = postJobsIntroFragment.getResources().getString(R.string.title_jobs_post_login);
                    // The login deep link carries the source from this screen's arguments and a
                    // jobs-specific title string, built in the fragment's current resources.
                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(new LoginFlowControllerDeepLinkData(source, false, loginTitle, false, false));
                    Context context = postJobsIntroFragment.requireContext();
                    NavigationHelper.navigate(deepLinkAction, context, null, 6);
                    return;
                }
                // For a signed-in user the intro screen is removed from the back stack first, and
                // only then is the web page opened.
                FragmentKt.findNavController(postJobsIntroFragment).navigateUp();
                postJobsIntroFragment.openWebPage();
                return;
            case 4:
                CityViewHolder2 cityViewHolder2 = (CityViewHolder2) this.target;
                int viewType = CityViewHolder2.VIEW_TYPE;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder is
                // being rebound or removed; that value is passed to the listener unchanged.
                cityViewHolder2.getOnItemClickListener().invoke(Integer.valueOf(cityViewHolder2.getAdapterPosition()));
                return;
            case 5:
                UserProfileFragment userProfileFragment = (UserProfileFragment) this.target;
                UserProfileFragment.Companion profileCompanion = UserProfileFragment.Companion;
                // Reuses the fragment's backPressCallback, passing the clicked view straight
                // through.
                userProfileFragment.getBackPressCallback().onClick(view);
                return;
            case 6:
                MediaPreviewImageFragment mediaPreviewImageFragment = (MediaPreviewImageFragment) this.target;
                FragmentKt.findNavController(mediaPreviewImageFragment).navigateUp();
                return;
            case 7:
                // Cases 7 to 13 hand off to static handlers on the holder or fragment type,
                // passing both the target and the clicked view.
                ((WidgetViewHolder) this.target).onBannerClick(view);
                return;
            case 8:
                NewsDetailViewHolder.onMediaShareButtonClick((NewsDetailViewHolder) this.target, view);
                return;
            case 9:
                ((CityViewHolder) this.target).onItemClickListener.invoke(((CityViewHolder) this.target).getAdapterPosition());
                return;
            case 10:
                FragmentKt.findNavController((NewsSubCategoryFeedFragment) this.target).navigateUp();
                return;
            case 11:
                ((StoryBigImageSubheadItemViewHolder) this.target).onBookmarkTapped(view);
                return;
            case 12:
                ((StoryVerticalImageItemViewHolder) this.target).sendMessage(BaseNewsFeedViewHolder.ReloadMessage.INSTANCE);
                return;
            case 13:
                ((ImageStoryGalleryViewHolder) this.target).sendMessage(new ImageStoryGalleryViewHolder.ViewAllClicked("See All Button"));
                return;
            case 14:
                NotificationPermissionPromptFragment notificationPermissionPromptFragment = (NotificationPermissionPromptFragment) this.target;
                notificationPermissionPromptFragment.requestNotificationPermission();
                return;
            case 15:
                QrResultFragment qrResultFragment = (QrResultFragment) this.target;
                QrResultFragment.Companion resultCompanion = QrResultFragment.Companion;
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state, where a plain dismiss would throw IllegalStateException.
                qrResultFragment.dismissAllowingStateLoss();
                return;
            case 16:
                QrScannerFragment qrScannerFragment = (QrScannerFragment) this.target;
                QrScannerFragment.Companion scannerCompanion = QrScannerFragment.Companion;
                DefaultSerialFormat defaultSerialFormat = DeepLinkUtils.getDeepLinkCodec();
                String packageName = DeepLinkUtils.packageName;
                // A package-scheme URI naming this app makes the settings intent open the app's
                // own details screen, where its permissions can be changed.
                Uri uri = Uri.fromParts("package", packageName, null);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                intent.addCategory("android.intent.category.DEFAULT");
                // Started for a result, so the fragment's onActivityResult receives the outcome
                // under request code 12345.
                qrScannerFragment.startActivityForResult(intent, 12345);
                return;
            case 17:
                OfferFragment offerFragment = (OfferFragment) this.target;
                Object tag = view.getTag();
                // The plan travels in the clicked view's tag; a missing or differently typed tag
                // leaves offerPlan null and the click changes nothing.
                if (tag instanceof OfferPlan) {
                    offerPlan = (OfferPlan) tag;
                }
                if (offerPlan != null) {
                    // The view model's selected plan is set first, then the UI mirrors it: the
                    // second plan layout is marked selected and the first cleared, whichever plan
                    // the tag held.
                    offerFragment.getViewModel().getSelectedPlanLive().setValue(offerPlan);
                    offerFragment.getBinding().itemOne.root.setSelected(false);
                    offerFragment.getBinding().itemTwo.root.setSelected(true);
                    // INVISIBLE keeps the indicator's
                    // space, so the plan card does not shift.
                    offerFragment.getBinding().itemOne.selectedIcon.setVisibility(View.INVISIBLE);
                    offerFragment.getBinding().itemTwo.selectedIcon.setVisibility(View.VISIBLE);
                    TextView selectedPlanName = offerFragment.getBinding().itemTwo.durationText;
                    Context selectedContext = offerFragment.requireContext();
                    // The selected name takes the theme's colorSecondary and the other name
                    // colorOnPrimary, both resolved against the fragment's context at click time.
                    selectedPlanName.setTextColor(AppUtils.resolveThemeColor(R.attr.colorSecondary, selectedContext));
                    TextView unselectedPlanName = offerFragment.getBinding().itemOne.durationText;
                    Context unselectedContext = offerFragment.requireContext();
                    unselectedPlanName.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnPrimary, unselectedContext));
                    // The first plan's badge is always hidden here; the second plan's badge is
                    // shown only when discountText is non-null and non-empty, otherwise it keeps
                    // whatever visibility it already had.
                    offerFragment.getBinding().itemOne.offerLabelText.setVisibility(View.INVISIBLE);
                    String discountText = offerPlan.getDiscountText();
                    if (discountText != null && discountText.length() != 0) {
                        offerFragment.getBinding().itemTwo.offerLabelText.setVisibility(View.VISIBLE);
                    }
                    // The action button label follows the plan's CTA text; a null cta leaves the
                    // previous label in place.
                    CtaData ctaData = offerPlan.getCta();
                    if (ctaData != null) {
                        offerFragment.getBinding().actionButton.setText(ctaData.getText());
                        return;
                    }
                    return;
                }
                return;
            case 18:
                VideoFeedFragment videoFeedFragment = (VideoFeedFragment) this.target;
                int invalidIndex = VideoFeedFragment.INVALID_INDEX;
                VideoFeedViewModel viewModel = videoFeedFragment.getViewModel();
                // screenState may hold no value yet; then nothing is changed and no refresh is
                // started.
                VideoFeedUiState value = viewModel.getScreenState().getValue();
                if (value != null) {
                    // The state is replaced by a copy with its first property set to false. Then
                    // UpdateAutoRefreshDataCoroutine is launched on the IO dispatcher in the
                    // view-model scope, so it outlives the fragment view but ends when the view
                    // model is cleared.
                    viewModel.getScreenState().setValue(value.copy(false, value.getScrollToTop(), value.getVideoFeedScrollFTEData()));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateAutoRefreshDataCoroutine(viewModel, null));
                    return;
                }
                return;
            case 19:
                NewsFeedItemViewHolder newsFeedItemViewHolder = (NewsFeedItemViewHolder) this.target;
                NewsFeedItemViewHolder.Companion factory = NewsFeedItemViewHolder.Companion;
                // Sends the shared UpdateMessage singleton through the holder's own sendMessage.
                newsFeedItemViewHolder.sendMessage(BaseNewsFeedViewHolder.UpdateMessage.INSTANCE);
                return;
            case 20:
                PodcastFullFragment podcastFullFragment = (PodcastFullFragment) this.target;
                PodcastFullViewModel podcastViewModel = podcastFullFragment.getViewModel();
                PodcastUiEvent.PlayClick playClick = PodcastUiEvent.PlayClick.INSTANCE;
                // A PlayClick event is handed to the view model, which handles it in its scope, and on
                // the same click a backward seek is requested.
                podcastViewModel.onUIEvent(playClick);
                // The seek amount is the configured increment divided by 1000, e.g. 10000 gives
                // 10, and "Seek Button" is passed along with the deep link data.
                podcastViewModel.trackSeekBackward(podcastFullFragment.getDeepLinkData(), "Seek Button", podcastViewModel.getMediaPlayServiceHandler().getPlayer().getSeekBackIncrement() / 1000);
                return;
            default:
                // Any other id treats target as a Function0. A null target makes the click a no-op,
                // while a target of another type throws ClassCastException.
                Function0 callback = (Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
