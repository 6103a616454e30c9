/*
 * Holds the views of a banner item: the banner image plus a shimmer container with its title,
 * subtitle and image, under a ConstraintLayout root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerItemBinding implements ViewBinding {
   @NonNull
   public final ImageView banner;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout shimmerContainer;
   @NonNull
   public final TextView shimmerSubtitle;
   @NonNull
   public final ImageView shimmerText;
   @NonNull
   public final TextView shimmerTitle;

   /**
    * The parameter order differs from the field order, so after the root a caller must pass title,
    * shimmerText image, container, subtitle and then the banner image; two ImageViews and two
    * TextViews share types, so a swap still compiles.
    */
   public BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shimmerTitle, @NonNull ImageView shimmerText,
         @NonNull ConstraintLayout shimmerContainer, @NonNull TextView shimmerSubtitle, @NonNull ImageView banner) {
      this.rootView = rootView;
      this.shimmerTitle = shimmerTitle;
      this.shimmerText = shimmerText;
      this.shimmerContainer = shimmerContainer;
      this.shimmerSubtitle = shimmerSubtitle;
      this.banner = banner;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
