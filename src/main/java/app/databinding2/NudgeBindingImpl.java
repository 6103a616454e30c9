/*
 * Binds the nudge layout, pulling its views from a seven-slot bindings array. A click on the
 * action button reports the current nudge info's ctaType and subHead to the presenter.
 * pendingFlags records what changed under the object's lock: setters mark bits and request a
 * rebind, and executeBindings consumes them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click2.PositionClickListener;
import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epapermain.data.model.NudgeInfo;
import com.google.android.material.button.MaterialButton;

import app.di.EventTracker;

public final class NudgeBindingImpl extends NudgeBinding implements PositionClickListener.ItemClickHandler {
  /**
   * Maps id-only views to slots 2 to 6; slot 0 (root layout) and slot 1 (action button) are not in
   * this table.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS;
  @Nullable
  public final PositionClickListener mboundView1androidViewViewOnClickListener;
  public long pendingFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_IDS = sparseIntArray;
    sparseIntArray.put(R.id.full_view, 2);
    VIEW_IDS.put(R.id.img_info, 3);
    VIEW_IDS.put(R.id.textview_heading, 4);
    VIEW_IDS.put(R.id.textview_msg, 5);
    VIEW_IDS.put(R.id.space, 6);
  }

  public NudgeBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  // Views are looked up once and handed to the base binding.
  private NudgeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, (MaterialButton) bindings[1], (View) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5]);
    // Starts with every bit set; the invalidateAll call at the end replaces this with bit 4.
    this.pendingFlags = -1L;
    this.actionButton.setTag((Object) null);
    this.rootLayout.setTag((Object) null);
    setRootTag(view);
    this.mboundView1androidViewViewOnClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {
    NudgeInfo nudgeInfo = this.mNudgeInfo;
    EventTracker eventTracker = this.mPresenter;
    if (eventTracker != null && nudgeInfo != null) {
      eventTracker.trackEvent(nudgeInfo.getCtaType(), nudgeInfo.getSubHead());
    }
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    if ((flags & 4) != 0) {
      this.actionButton.setOnClickListener(this.mboundView1androidViewViewOnClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setNudgeInfo(@Nullable NudgeInfo nudgeInfo) {
    this.mNudgeInfo = nudgeInfo;
    synchronized (this) {
      this.pendingFlags |= 1;
    }
    // Uses the same id that setVariable routes to this setter.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void setPresenter(@Nullable EventTracker eventTracker) {
    this.mPresenter = eventTracker;
    synchronized (this) {
      this.pendingFlags |= 2;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes id 14 to setNudgeInfo and id 6 to setPresenter; any other id returns false, which
    // tells the caller the variable does not belong to this layout.
    if (14 == variableId) {
      setNudgeInfo((NudgeInfo) variable);
    } else if (6 != variableId) {
      return false;
    } else {
      setPresenter((EventTracker) variable);
    }
    return true;
  }
}
