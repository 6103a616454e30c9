/*
 * The feedback screen's binding (fragment_feedback): its toolbar and feedback rows, and the view
 * model it is bound to, whose profile action each row starts (app 1, news 2, rewards 3, premium 4).
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

import profile.ui.FeedbackViewModel;

/**
 * This binding finds its own views in its constructor and also carries a view model; setting the
 * model wires the rows' clicks.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textAppFeedback;
    @NonNull
    public final TextView textNewsFeedback;
    @NonNull
    public final TextView textRewardsFeedback;
    @NonNull
    public final View dividerRewardsFeedback;
    @NonNull
    public final TextView textPremiumFeedback;
    @NonNull
    public final View dividerPremiumFeedback;
    /**
     * Null until setItem is first called; getItem returns whatever was last set.
     */
    @Nullable
    private FeedbackViewModel item;

    private FragmentFeedbackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.textAppFeedback = rootView.findViewById(R.id.text_app_feedback);
        this.textNewsFeedback = rootView.findViewById(R.id.text_news_feedback);
        this.textRewardsFeedback = rootView.findViewById(R.id.text_rewards_feedback);
        this.dividerRewardsFeedback = rootView.findViewById(R.id.divider_rewards_feedback);
        this.textPremiumFeedback = rootView.findViewById(R.id.text_premium_feedback);
        this.dividerPremiumFeedback = rootView.findViewById(R.id.divider_premium_feedback);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public FeedbackViewModel getItem() {
        return item;
    }

    /**
     * Stores the model first, then rebinds all four rows, so each listener matches the stored
     * model; the two dividers get no listener. Calling it again replaces the listeners rather than
     * adding to them, since a view holds one click listener.
     */
    public void setItem(@Nullable FeedbackViewModel item) {
        this.item = item;
        bindAction(textAppFeedback, 1);
        bindAction(textNewsFeedback, 2);
        bindAction(textRewardsFeedback, 3);
        bindAction(textPremiumFeedback, 4);
    }

    private void bindAction(View row, int action) {
        // With a null item the listener is cleared. Otherwise the lambda reads the item field at
        // click time and hands the row's action number to onProfileAction.
        row.setOnClickListener(item == null ? null : v -> item.onProfileAction(action));
    }

    /**
     * The root is inflated without attaching, then added by hand when attachToParent is set, which
     * needs a non-null parent. The root must be a LinearLayout for the cast.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentFeedbackBinding((LinearLayout) root);
    }
}
