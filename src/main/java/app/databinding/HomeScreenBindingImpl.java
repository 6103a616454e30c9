/*
 * Looks up the home screen's views by id, wraps the included notification prompt in its own
 * binding and passes everything to the base class. With no variables, invalidateAll only sets the
 * single dirty bit and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.NudgeBinding;

public final class HomeScreenBindingImpl extends HomeScreenBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 and 1 are left for the root and the layout found by tag; the barrier at slot 5 and
    // the progress bar at slot 8 get slots but no field here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.autostart_enable_layout, 2);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.notification_permission_nudge_layout, 3);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.toolbar, 4);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.auto_start_noti_nudge_barrier, 5);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.recycler_view, 6);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.progress_bar_layout, 7);
    sViewsWithIds.put(com.bhaskar.divyamarathi.R.id.progress_bar, 8);
  }

  public long mDirtyFlags = -1L;

  public HomeScreenBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Nine slots: the root, one tagged layout and the seven mapped ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private HomeScreenBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objs) {
    // the nudge is an included layout with its own binding
    super(bindingComponent, root, (View) objs[2], (objs[3] != null ? NudgeBinding.bind((View) objs[3]) : null), (FrameLayout) objs[7], (RecyclerView) objs[6], (Toolbar) objs[4]);
    // views
    ((CoordinatorLayout) objs[0]).setTag(null);
    ((ConstraintLayout) objs[1]).setTag(null);
    // The root is a CoordinatorLayout with a ConstraintLayout in slot 1; both tags are cleared
    // once the views are located.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No views depend on variables, so the pass only resets the mask read by hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
