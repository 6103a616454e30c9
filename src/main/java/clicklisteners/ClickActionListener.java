/*
 * Routes a View click to one of several screen handlers packed into one listener class. The
 * creator picks actionId and supplies a target and an argument whose runtime types must match that
 * id. onClick casts them and forwards them with the clicked view. The fields are final and set
 * only in the constructor, so an instance always dispatches the same way.
 */
package clicklisteners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import app.velsavex.listeners.BaseCardViewHolder;
import app.velsavex.listeners.CardMessage;
import app.velsavex.listeners.FallbackCardViewHolder;
import app.ui.render.VideoViewHolder;
import app.video.ArticleViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.valbeto.features.newsfeed.databinding.LayoutDetailCarouselBinding;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailRecyclerViewAdapter;
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewHolder;
import com.valbeto.features.newsfeed.detail.ui.liveblog.MyComponentAdapter;
import com.valbeto.features.newsfeed.feed.ui.NewsFeedTabItemFragment;
import com.valbeto.libraries.velsavex.model.VelsaVexFallBackLayout;
import com.valbeto.libraries.velsavex.viewholder.ActionProp;
import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel;

import kotlin.jvm.functions.Function1;

// Shared click listener; actionId selects which handler receives target and argument.
public final class ClickActionListener implements View.OnClickListener {
	public final int actionId;
	public final Object target;
	public final Object argument;

	public ClickActionListener(int actionId, Object target, Object argument) {
		this.actionId = actionId;
		this.target = target;
		this.argument = argument;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Each case casts target and argument to the types its handler expects. A pairing that
		// does not match the id fails with ClassCastException when the view is clicked, not when
		// the listener is constructed.
		switch (this.actionId) {
			case 0:
				NavigationUI.d((NavController) this.target, (AppBarConfiguration) this.argument, view);
				return;
			case 1:
				NewsDetailRecyclerViewAdapter.onVideoClicked((NewsDetailRecyclerViewAdapter) this.target, (VideoViewHolder) this.argument, view);
				return;
			case 2:
				NewsDetailViewHolder newsDetailViewHolder = (NewsDetailViewHolder) this.target;
				// The argument order differs from the other cases: the binding comes first and the
				// view holder second.
				NewsDetailViewHolder.onCarouselTextShareClick((LayoutDetailCarouselBinding) this.argument, newsDetailViewHolder, view);
				return;
			case 3:
				MyComponentAdapter.onVideoClicked((MyComponentAdapter) this.target, (VideoViewHolder) this.argument, view);
				return;
			case 4:
				NewsFeedTabItemFragment.onCategoryClicked((NewsFeedTabItemFragment) this.target, (CategoryInfoParcel) this.argument, view);
				return;
			case 5:
				Function1 onReadArticleClickListener = (Function1) this.target;
				RecyclerView.ViewHolder articleViewHolder = (ArticleViewHolder) this.argument;
				ArticleViewHolder.ArticleViewHolderFactory articleViewHolderFactory = ArticleViewHolder.Companion;
				// Both values are checked for null before use, so a listener built with a null
				// target or argument fails here with the named parameter.
				Intrinsics.checkNotNullParameter(onReadArticleClickListener, "$onReadArticleClickListener");
				Intrinsics.checkNotNullParameter(articleViewHolder, "this$0");
				// The handler gets the holder's binding-adapter position as it is at click time,
				// not a position captured when the listener was created.
				onReadArticleClickListener.invoke(articleViewHolder.getBindingAdapterPosition());
				return;
			// Any id other than 0 to 5, including negative ones, lands here and treats target and
			// argument as a fallback card holder and its layout data.
			default:
				BaseCardViewHolder fallbackCardViewHolder = (FallbackCardViewHolder) this.target;
				VelsaVexFallBackLayout velsaVexFallBackLayout = (VelsaVexFallBackLayout) this.argument;
				FallbackCardViewHolder.Factory factory = FallbackCardViewHolder.Companion;
				Intrinsics.checkNotNullParameter(fallbackCardViewHolder, "this$0");
				Intrinsics.checkNotNullParameter(velsaVexFallBackLayout, "$data");
				// A skip message wrapping the layout title is sent through the holder rather than
				// handled in this class.
				fallbackCardViewHolder.sendMessage(new CardMessage.SkipClicked(new ActionProp(velsaVexFallBackLayout.title, 2)));
				return;
		}
	}
}
