/*
 * Packs click handlers for banners, feed categories, subscription cancellation and generic cards
 * into one View.OnClickListener. The actionId chosen at construction decides how target and
 * argument are cast and which handler runs in onClick.
 */
package clicklisteners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.velsavex.listeners.BaseCardViewHolder;
import app.velsavex.listeners.CardMessage;
import app.velsavex.listeners.Type1CardViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.valbeto.features.newsfeed.banner.domain.Banner;
import com.valbeto.features.newsfeed.banner.ui.BannerViewHolder;
import com.valbeto.features.newsfeed.categoires.ui.FeedCategoryViewHolder;
import com.valbeto.features.subscription.data.repository.CtaData;
import com.valbeto.features.subscription.ui.cancelSubs.CancelSubscriptionConsentFragment;
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;

import kotlin.jvm.functions.Function1;

// Shared click listener; actionId selects which handler receives target and argument.
public final class BannerClickListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;
	public final Object argument;

	public BannerClickListener(int actionId, Object target, Object argument) {
		this.actionId = actionId;
		this.target = target;
		this.argument = argument;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// A target or argument of the wrong runtime type for the chosen id throws
		// ClassCastException when the view is clicked.
		switch (this.actionId) {
			case 0:
				NavigationUI.a((NavController) this.target, (AppBarConfiguration) this.argument, view);
				return;
			case 1:
				BannerViewHolder.onBannerClicked((BannerViewHolder) this.target, (Banner) this.argument, view);
				return;
			case 2:
				// Here the target is the callback and the argument is the view holder, the reverse
				// of the order used in case 1.
				FeedCategoryViewHolder.onCategoryClicked((Function1) this.target, (FeedCategoryViewHolder) this.argument, view);
				return;
			case 3:
				CtaData ctaData = (CtaData) this.target;
				CancelSubscriptionConsentFragment cancelSubscriptionConsentFragment = (CancelSubscriptionConsentFragment) this.argument;
				int zero = CancelSubscriptionConsentFragment.ZERO;
				Intrinsics.checkNotNullParameter(ctaData, "$cta");
				Intrinsics.checkNotNullParameter(cancelSubscriptionConsentFragment, "this$0");
				// The CTA type decides the outcome: CANCEL moves on to the success screen, NONE
				// pops back one destination, and any other type leaves the screen as it is.
				if (Intrinsics.areEqual(ctaData.type, "CANCEL")) {
					cancelSubscriptionConsentFragment.navigateToSuccess();
					return;
				} else if (Intrinsics.areEqual(ctaData.type, "NONE")) {
					FragmentKt.findNavController(cancelSubscriptionConsentFragment).navigateUp();
					return;
				} else {
					return;
				}
			// Ids outside 0 to 3 all reach this branch. It expects a type-1 card holder and its
			// card data, checks both for null, and sends a skip message carrying the card title.
			default:
				BaseCardViewHolder type1CardViewHolder = (Type1CardViewHolder) this.target;
				VelsaVexType1 velsaVexType1 = (VelsaVexType1) this.argument;
				Type1CardViewHolder.Factory factory = Type1CardViewHolder.Companion;
				Intrinsics.checkNotNullParameter(type1CardViewHolder, "this$0");
				Intrinsics.checkNotNullParameter(velsaVexType1, "$data");
				type1CardViewHolder.sendMessage(new CardMessage.SkipClicked(new ActionProp(velsaVexType1.title, 2)));
				return;
		}
	}
}
