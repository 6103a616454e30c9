/*
 * View binding of a news feed row: the thumbnail with its play icon and video duration, the
 * title, the category or date, the free-article and local-category labels, the live-blog block,
 * the podcast label, the carousel index, and the bookmark and share buttons. The view holder
 * looks the views up and passes them in.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemNewsFeedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton btnBookmark;
    @NonNull
    public final MaterialButton btnShare;
    @NonNull
    public final TextView carouselIndex;
    @NonNull
    public final ImageView imagePlayIcon;
    @NonNull
    public final ImageView imageThumbnail;
    @NonNull
    public final ImageView ivLiveBlink;
    @NonNull
    public final LiveUpdateItemBinding layoutLiveBlog;
    @NonNull
    public final TextView localCategoryTextview;
    @NonNull
    public final TextView textArticleFreeType;
    @NonNull
    public final TextView textCategoryOrDate;
    @NonNull
    public final TextView textPlayPodcast;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textVideoDuration;

    public ItemNewsFeedBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialButton btnBookmark,
            @NonNull MaterialButton btnShare,
            @NonNull TextView carouselIndex,
            @NonNull ImageView imagePlayIcon,
            @NonNull ImageView imageThumbnail,
            @NonNull ImageView ivLiveBlink,
            @NonNull LiveUpdateItemBinding layoutLiveBlog,
            @NonNull TextView localCategoryTextview,
            @NonNull TextView textArticleFreeType,
            @NonNull TextView textCategoryOrDate,
            @NonNull TextView textPlayPodcast,
            @NonNull TextView textTitle,
            @NonNull TextView textVideoDuration) {
        this.root = root;
        this.btnBookmark = btnBookmark;
        this.btnShare = btnShare;
        this.carouselIndex = carouselIndex;
        this.imagePlayIcon = imagePlayIcon;
        this.imageThumbnail = imageThumbnail;
        this.ivLiveBlink = ivLiveBlink;
        this.layoutLiveBlog = layoutLiveBlog;
        this.localCategoryTextview = localCategoryTextview;
        this.textArticleFreeType = textArticleFreeType;
        this.textCategoryOrDate = textCategoryOrDate;
        this.textPlayPodcast = textPlayPodcast;
        this.textTitle = textTitle;
        this.textVideoDuration = textVideoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
