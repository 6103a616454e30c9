/*
 * Holds direct references to the views of a list screen: a ConstraintLayout root, a nested
 * NudgeBinding for the content area and a RecyclerView, all handed in through the constructor and
 * never reassigned.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding4.NudgeBinding;

public final class ListLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final NudgeBinding notificationPermissionNudgeLayout;
   @NonNull
   public final RecyclerView recyclerView;

   public ListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull NudgeBinding contentLayout, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.notificationPermissionNudgeLayout = contentLayout;
      this.recyclerView = recyclerView;
   }

   /**
    * Returns the ConstraintLayout passed to the constructor, which serves as the outermost view of
    * this binding.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
