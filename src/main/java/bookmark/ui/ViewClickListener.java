/*
 * Merges several view click handlers into one View.OnClickListener, chosen by classId. Each case
 * casts target and argument to the types it expects, so the three constructor values must be
 * passed as a consistent set. Cases 1 to 4 hand off to static handlers on the view holders and
 * also pass along the clicked view. The remaining cases carry their logic inline: they check
 * captured values for null, then either invoke a callback, navigate, open a deep link, or post an
 * event to a view model.
 */
package bookmark.ui;

import android.content.Context;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.action.OpenableActionItem;
import app.deeplink6.Openable;
import app.podcast.PodcastFullViewModel;
import app.support.DeepLinks;
import kotlin.jvm.internal.Intrinsics;
import com.valbeto.features.newsfeed.banner.domain.Banner;
import com.valbeto.features.newsfeed.banner.ui.BannerViewHolder;
import com.valbeto.features.newsfeed.databinding.LayoutDetailCarouselBinding;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder;
import com.valbeto.features.newsfeed.detail.ui.paywall.PaywallBlockerViewHolder;
import com.valbeto.features.newsfeed.feed.ui.videoimagegallery.VideoImageGalleryItemViewHolder;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment;
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData;
import com.valbeto.libraries.actions.data.OfferControllerDeepLinkData;
import com.valbeto.libraries.actions.data.PodcastFullDeepLinkData;
import com.valbeto.libraries.actions.data.PodcastPaywallBlockerDeepLinkData;
import com.valbeto.libraries.newscommonmodels.detail.data.CtaData;
import com.valbeto.podcast.ui.paywall.PaywallBlockerFragment;
import com.valbeto.ui.MainActivity;
import event.Event;
import kotlin.jvm.functions.Function1;
import app.podcast.model.PodcastEpisode;
import tracking.NavigationHelper;

public final class ViewClickListener implements View.OnClickListener {
    // Selects which of the merged click listeners runs.
    public final int classId;
    /**
     * Holds the receiver of the handler, such as a view holder, a fragment or MainActivity. In
     * some cases it holds the data object instead, as in case 5, where it is the CtaData.
     */
    public final Object target;
    /**
     * Holds the second captured value. Its type also depends on classId: the clicked data item, a
     * callback, or the fragment itself in case 5.
     */
    public final Object argument;

    public ViewClickListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                OpenableFooterViewHolder openableFooterViewHolder = (OpenableFooterViewHolder) this.target;
                OpenableActionItem openableActionItem = (OpenableActionItem) this.argument;
                Intrinsics.checkNotNullParameter(openableFooterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(openableActionItem, "$data");
                // Passes the footer's own data item to the holder's click callback, not the
                // clicked view.
                openableFooterViewHolder.getOnClick().invoke(openableActionItem);
                return;
            case 1:
                ((BannerViewHolder) this.target).clickCallback.invoke((Banner) this.argument);
                return;
            case 2:
                // Here target is the binding and argument is the holder, the reverse of the order
                // used by cases 1, 3 and 4.
                NewsDetailViewHolder.onCarouselPlayIconClick((LayoutDetailCarouselBinding) this.target, (NewsDetailViewHolder) this.argument, view);
                return;
            case 3:
                ((PaywallBlockerViewHolder) this.target).sendMessage(new com.valbeto.features.newsfeed.detail.ui.NewsDetailRecyclerViewAdapter.PaywallPromptClicked(((CtaData) this.argument).getType(), ((CtaData) this.argument).getText()));
                return;
            case 4:
                ((Function1) this.argument).invoke(((VideoImageGalleryItemViewHolder) this.target).getBindingAdapterPosition());
                return;
            case 5:
                com.valbeto.features.subscription.data.repository.CtaData ctaData = (com.valbeto.features.subscription.data.repository.CtaData) this.target;
                CancelSubscriptionConsentFragment cancelSubscriptionConsentFragment = (CancelSubscriptionConsentFragment) this.argument;
                Intrinsics.checkNotNullParameter(ctaData, "$cta");
                Intrinsics.checkNotNullParameter(cancelSubscriptionConsentFragment, "this$0");
                // Only "CANCEL" and "NONE" act. Any other type, including null, which areEqual
                // accepts, makes the click do nothing.
                if (Intrinsics.areEqual(ctaData.getType(), "CANCEL")) {
                    cancelSubscriptionConsentFragment.navigateToSuccess();
                    return;
                } else {
                    if (Intrinsics.areEqual(ctaData.getType(), "NONE")) {
                        FragmentKt.findNavController(cancelSubscriptionConsentFragment).navigateUp();
                        return;
                    }
                    return;
                }
            case 6:
                PaywallBlockerFragment paywallBlockerFragment = (PaywallBlockerFragment) this.target;
                PodcastPaywallBlockerDeepLinkData podcastPaywallBlockerDeepLinkData = (PodcastPaywallBlockerDeepLinkData) this.argument;
                Intrinsics.checkNotNullParameter(paywallBlockerFragment, "this$0");
                Intrinsics.checkNotNullParameter(podcastPaywallBlockerDeepLinkData, "$deeplinkData");
                // The CTA type is read from the fragment's own deepLinkData, not from argument.
                // The captured argument supplies only the contentId used by the "PREMIUM" branch.
                String str = paywallBlockerFragment.getDeepLinkData().getBlockerCtaType();
                if (Intrinsics.areEqual(str, "LOGIN")) {
                    // "LOGIN" opens the login flow deep link with source "Audio"; the click then
                    // returns without checking "PREMIUM".
                    Openable.DeepLinkOpenable deepLinkAction = DeepLinks.toDeepLinkAction(new LoginFlowControllerDeepLinkData("Audio", false, null, false, false));
                    Context requireContext = paywallBlockerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    NavigationHelper.open(deepLinkAction, requireContext, null, 6);
                    return;
                }
                if (Intrinsics.areEqual(str, "PREMIUM")) {
                    // Converts contentId to a string for the offer deep link, which also carries
                    // the "Audio" source.
                    Openable.DeepLinkOpenable deepLinkAction2 = DeepLinks.toDeepLinkAction(new OfferControllerDeepLinkData("Audio", String.valueOf(podcastPaywallBlockerDeepLinkData.getContentId()), true));
                    Context requireContext2 = paywallBlockerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    NavigationHelper.open(deepLinkAction2, requireContext2, null, 6);
                    return;
                }
                // A CTA type other than "LOGIN" or "PREMIUM" leaves the click without effect.
                return;
            // Every classId from 7 upward lands here, so a listener built with an unlisted id will
            // cast target to MainActivity.
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                PodcastEpisode podcastEpisode = (PodcastEpisode) this.argument;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(podcastEpisode, "$podcastData");
                PodcastFullViewModel playerViewModel = mainActivity.getPlayerViewModel();
                // getClass() throws NullPointerException when getPlayerViewModel() returns null,
                // stopping before the deep link is built.
                playerViewModel.getClass();
                // Copies every episode field into the deep link in the order
                // PodcastFullDeepLinkData declares them.
                Openable.DeepLinkOpenable deepLinkAction3 = DeepLinks.toDeepLinkAction(new PodcastFullDeepLinkData(podcastEpisode.source, podcastEpisode.storyId, podcastEpisode.shareUri, podcastEpisode.catDisplayName, podcastEpisode.title, podcastEpisode.slug, podcastEpisode.thumbUrl, podcastEpisode.podcastUrl, podcastEpisode.categoryColor, podcastEpisode.duration, podcastEpisode.subSource));
                // Wraps the deep link in an Event before setting it on the player view model's
                // mutable content event.
                playerViewModel.getMutableContentEvent().setValue(new Event<>(deepLinkAction3));
                return;
        }
    }
}
