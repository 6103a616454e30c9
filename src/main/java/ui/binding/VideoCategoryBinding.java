/*
 * Maps the views of one video category item layout onto typed fields, either through the
 * constructor with views already in hand or through bind, which finds each child by ID under a
 * given root. bind checks the children one after another and builds the binding only when every
 * lookup succeeds; the first one missing stops the search and produces a NullPointerException
 * naming that ID. The two lock sub-layouts are stored not as raw views but as their own bindings,
 * created from the found child views.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.textview.MaterialTextView;

import videolock.LayoutPremiumVideoLockBinding;
import videolock.LayoutVideoLockBinding;

public final class VideoCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references at
     * once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final FrameLayout playButtonLayout;

    /**
     * Built by LayoutPremiumVideoLockBinding.bind from the child found under
     * layout_premium_video_lock.
     */
    @NonNull
    public final LayoutPremiumVideoLockBinding premiumLockBinding;

    /**
     * Built the same way from the child found under layout_video_lock.
     */
    @NonNull
    public final LayoutVideoLockBinding videoLockBinding;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView readFullArticleText;

    @NonNull
    public final MaterialTextView shareText;

    @NonNull
    public final TextView forwardRewindText;

    @NonNull
    public final TextView categoryText;

    /**
     * Stores each argument as given with no checks, so code calling it directly must supply
     * non-null views itself; bind is the path that verifies them.
     */
    public VideoCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Group group, @NonNull Guideline guideline, @NonNull ImageView imageView,
    @NonNull AppCompatImageView iconView, @NonNull FrameLayout playButtonLayout, @NonNull LayoutPremiumVideoLockBinding premiumLockBinding, @NonNull LayoutVideoLockBinding videoLockBinding,
    @NonNull PlayerView playerView, @NonNull TextView readFullArticleText, @NonNull MaterialTextView shareText, @NonNull TextView forwardRewindText,
    @NonNull TextView categoryText) {
        this.rootView = rootView;
        this.group = group;
        this.guideline = guideline;
        this.imageView = imageView;
        this.iconView = iconView;
        this.playButtonLayout = playButtonLayout;
        this.premiumLockBinding = premiumLockBinding;
        this.videoLockBinding = videoLockBinding;
        this.playerView = playerView;
        this.readFullArticleText = readFullArticleText;
        this.shareText = shareText;
        this.forwardRewindText = forwardRewindText;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCategoryBinding bind(@NonNull View view) {
        // Holds the ID of the lookup being tried; it is set just before each findChildViewById so
        // that, if that lookup returns null, the error after the block reports exactly that ID.
        int id;
        // Labelled block whose nested ifs form a chain: each lookup runs only if every earlier one
        // succeeded, and full success returns from the innermost level.
        missingId: {
            id = R.id.group_category;
            // findChildViewById searches the children of view for the ID and yields null rather
            // than throwing when nothing matches.
            Group group = ViewBindings.findChildViewById(view,  R.id.group_category);
            if (group != null) {
                id = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
                if (guideline != null) {
                    id = R.id.img_btn_play;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.img_btn_play);
                    if (imageView != null) {
                        id = R.id.iv_category_icon;
                        AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_category_icon);
                        if (iconView != null) {
                            id = R.id.layout_btn_play;
                            FrameLayout playButtonLayout = ViewBindings.findChildViewById(view, R.id.layout_btn_play);
                            if (playButtonLayout != null) {
                                id = R.id.layout_premium_video_lock;
                                // Found as a plain View and turned into a nested binding right
                                // after the null check, before the next ID is tried.
                                View premiumVideoLock = ViewBindings.findChildViewById(view, R.id.layout_premium_video_lock);
                                if (premiumVideoLock != null) {
                                    LayoutPremiumVideoLockBinding premiumLockBinding = LayoutPremiumVideoLockBinding.bind(premiumVideoLock);
                                    id = R.id.layout_video_lock;
                                    View videoLock = ViewBindings.findChildViewById(view, R.id.layout_video_lock);
                                    if (videoLock != null) {
                                        LayoutVideoLockBinding videoLockBinding = LayoutVideoLockBinding.bind(videoLock);
                                        id = R.id.player_video;
                                        PlayerView playerView = ViewBindings.findChildViewById(view, R.id.player_video);
                                        if (playerView != null) {
                                            id = R.id.text_item_video_read_full_article;
                                            TextView readFullArticleText = ViewBindings.findChildViewById(view, R.id.text_item_video_read_full_article);
                                            if (readFullArticleText != null) {
                                                id = R.id.text_item_video_share;
                                                MaterialTextView shareText = ViewBindings.findChildViewById(view, R.id.text_item_video_share);
                                                if (shareText != null) {
                                                    id = R.id.tv_forward_rewind;
                                                    TextView forwardRewindText = ViewBindings.findChildViewById(view,  R.id.tv_forward_rewind);
                                                    if (forwardRewindText != null) {
                                                        id = R.id.tv_video_category;
                                                        TextView categoryText = ViewBindings.findChildViewById(view, R.id.tv_video_category);
                                                        if (categoryText != null) {
                                                            id = R.id.tv_watch_all;
                                                            TextView watchAllText = ViewBindings.findChildViewById(view, R.id.tv_watch_all);
                                                            if (watchAllText != null) {
                                                                // Reached only when every lookup succeeded; the root
                                                                // is cast to ConstraintLayout only now, so a root of
                                                                // another type throws ClassCastException after the
                                                                // child checks rather than before.
                                                                return new VideoCategoryBinding((ConstraintLayout) view, group, guideline,
                                                                        imageView, iconView, playButtonLayout, premiumLockBinding,
                                                                        videoLockBinding, playerView, readFullArticleText, shareText,
                                                                        forwardRewindText, categoryText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a null lookup; for example, if player_video is missing, id was last
            // set to R.id.player_video, so the message built below names that resource and none of
            // the later lookups ran.
            break missingId;
        }
        // getResourceName gives the full resource name for id, keeping the message readable
        // instead of showing a raw integer.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
