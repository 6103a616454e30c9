/*
 * Binds the home layout, which holds four included layouts in slots 2 to 5 of a ten-slot bindings
 * array. The included bindings are registered as contained bindings, and invalidation, execution,
 * pending checks and lifecycle owner changes are all forwarded from this parent to each of them.
 * pendingFlags uses bits 1, 2, 4 and 8 for change notices from the observed included bindings, and
 * 16 for a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class HomeBindingImpl extends HomeBinding {
  @Nullable
  public static final IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEW_IDS;
  public long pendingFlags;

  static {
    // Slot 1, the inner ConstraintLayout, holds the four includes; the name, slot and layout
    // resource arrays must line up by position.
    IncludedLayouts includedLayouts = new IncludedLayouts(10);
    INCLUDES = includedLayouts;
    includedLayouts.setIncludes(1, new String[]{"layout_retry", "layout_msg", "layout_no_city_selected", "layout_no_city_available"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_retry, R.layout.layout_msg, R.layout.layout_no_city_selected, R.layout.layout_no_city_available});
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_IDS = sparseIntArray;
    // Id-only views go to slots 6 to 9; slot 7, the premium tag image, is looked up but not kept
    // in a field.
    sparseIntArray.put(R.id.toolbar, 6);
    VIEW_IDS.put(R.id.imageview_premium_tag, 7);
    VIEW_IDS.put(R.id.recycler_view, 8);
    VIEW_IDS.put(R.id.progress_bar, 9);
  }

  public HomeBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEW_IDS));
  }

  // Views are looked up once and handed to the base binding.
  private HomeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, (LayoutMsgBinding) bindings[3], (NewsItemBinding) bindings[5], (ItemHeadingBinding) bindings[4], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (TextContentBinding) bindings[2], (MaterialToolbar) bindings[6]);
    // All bits are set here, and then invalidateAll replaces the value with 16.
    this.pendingFlags = -1;
    ((CoordinatorLayout) bindings[0]).setTag((Object) null);
    ((ConstraintLayout) bindings[1]).setTag((Object) null);
    // Registering each included binding as contained routes its rebind requests through this
    // parent.
    setContainedBinding(this.msgLayout);
    setContainedBinding(this.noCityAvailableLayout);
    setContainedBinding(this.noCitySelectedLayout);
    setContainedBinding(this.retryLayout);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears the flags without reading them, because this layout has no expressions of its own;
    // every pass just runs each included binding's pending work.
    synchronized (this) {
      this.pendingFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.retryLayout);
    ViewDataBinding.executeBindingsOn(this.msgLayout);
    ViewDataBinding.executeBindingsOn(this.noCitySelectedLayout);
    ViewDataBinding.executeBindingsOn(this.noCityAvailableLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks its own flags under the lock first, then each included binding in turn, and stops at
    // the first one with pending work.
    synchronized (this) {
      if (this.pendingFlags != 0) {
        return true;
      }
    }
    if (this.retryLayout.hasPendingBindings()) {
      return true;
    }
    if (this.msgLayout.hasPendingBindings()) {
      return true;
    }
    if (this.noCitySelectedLayout.hasPendingBindings()) {
      return true;
    }
    if (this.noCityAvailableLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 16;
    }
    // The children are invalidated too, so a full rebind reaches the views inside the includes.
    this.retryLayout.invalidateAll();
    this.msgLayout.invalidateAll();
    this.noCitySelectedLayout.invalidateAll();
    this.noCityAvailableLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id sets its own bit: 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8, and only
    // when fieldId is 0. For example, local id 2 with fieldId 0 sets bit 4 and returns true; any
    // other fieldId returns false and leaves the flags unchanged.
    if (localFieldId == 0) {
      NewsItemBinding newsItemBinding = (NewsItemBinding) object;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.pendingFlags |= 1;
      }
      return true;
    } else if (localFieldId == 1) {
      TextContentBinding textContentBinding = (TextContentBinding) object;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.pendingFlags |= 2;
      }
      return true;
    } else if (localFieldId == 2) {
      ItemHeadingBinding itemHeadingBinding = (ItemHeadingBinding) object;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.pendingFlags |= 4;
      }
      return true;
    } else if (localFieldId != 3) {
      return false;
    } else {
      LayoutMsgBinding layoutMsgBinding = (LayoutMsgBinding) object;
      if (fieldId != 0) {
        return false;
      }
      synchronized (this) {
        this.pendingFlags |= 8;
      }
      return true;
    }
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on so the included bindings observe with the same lifecycle as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    this.retryLayout.setLifecycleOwner(lifecycleOwner);
    this.msgLayout.setLifecycleOwner(lifecycleOwner);
    this.noCitySelectedLayout.setLifecycleOwner(lifecycleOwner);
    this.noCityAvailableLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
