/*
 * View binding of a story card of the category grid (item_story): its picture, title and category,
 * as StoryViewHolder reads them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

/**
 * Inflates one story card and keeps its picture and two text views, so a view holder reads them
 * without searching the card on each bind. The constructor is private, leaving inflate as the only
 * way to build it.
 */
public final class ItemStoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivStory;
    @NonNull
    public final TextView tvStoryTitle;
    @NonNull
    public final TextView tvCategoryTitle;

    private ItemStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStory,
            @NonNull TextView tvStoryTitle, @NonNull TextView tvCategoryTitle) {
        this.rootView = rootView;
        this.ivStory = ivStory;
        this.tvStoryTitle = tvStoryTitle;
        this.tvCategoryTitle = tvCategoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the parent still supplies layout params, and root stays the card
        // itself rather than the parent, which the LinearLayout cast below needs; the card is
        // added by hand afterwards, only when attachToParent is true and a parent is given.
        View root = inflater.inflate(R.layout.item_story, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemStoryBinding((LinearLayout) root, root.findViewById(R.id.iv_story),
                root.findViewById(R.id.tv_story_title), root.findViewById(R.id.tv_category_title));
    }
}
