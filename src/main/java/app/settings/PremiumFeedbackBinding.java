/*
 * Binds a premium-feedback app-bar layout and routes taps on four text views to one
 * FeedbackViewModel. The constructor maps the layout's views into a ten-slot array, assigns them,
 * and creates four ClickCallback listeners. It then calls invalidateAll, which flags the listeners
 * as unbound and schedules executeBindings to attach them. At click time onClick reads the current
 * item and forwards an action code, so a later setItem changes the target without rebinding.
 * dirtyFlags is shared between the UI pass and setItem callers, and every access to it happens
 * under the instance lock.
 */
package app.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.bhaskar.divyamarathi.R;

import callback.ClickCallback;
import profile.ui.FeedbackViewModel;

public final class PremiumFeedbackBinding extends AbstractAppBarBinding implements ClickCallback.ClickHandler {

  /**
   * Slots 5 to 9 for views found by id. Slots 0 to 4 are filled from the layout's tagged views.
   */
  @Nullable
  public static final SparseIntArray idToIndex = new SparseIntArray();
  static {
    idToIndex.put(R.id.appbar_layout, 5);
    idToIndex.put(R.id.toolbar, 6);
    idToIndex.put(R.id.main_linear_layout, 7);
    idToIndex.put(R.id.divider_premium_feedback, 8);
    idToIndex.put(R.id.divider_rewards_feedback, 9);
  }

  @Nullable
  public final ClickCallback secondClickListener;

  @Nullable
  public final ClickCallback countClickListener;

  @Nullable
  public final ClickCallback firstClickListener;

  @Nullable
  public final ClickCallback titleClickListener;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  // bit 0: item changed, bit 1: click listeners still to be bound
  public long dirtyFlags = -1;

  public PremiumFeedbackBinding(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Ten slots are enough for the highest index in idToIndex, which is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, idToIndex));
  }

  private PremiumFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the coordinator, 1 the title, 2 the count, 6 the toolbar, and 8 and 9 the
    // dividers. Slots 5 and 7 are mapped but not kept in any field.
    super(bindingComponent, root, (View) bindings[8], (View) bindings[9], (CoordinatorLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (Toolbar) bindings[6]);
    // Clears the tags that were used to locate the views once each one is held in a field.
    this.coordinator.setTag(null);
    this.firstText = (TextView) bindings[3];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[4];
    this.secondText.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    // Stores this binding on the root so the data binding library can return it for that view
    // later.
    setRootTag(root);
    // The ids 1 to 4 given here are the cases onClick switches on.
    this.secondClickListener = new ClickCallback(this, 4);
    this.countClickListener = new ClickCallback(this, 2);
    this.firstClickListener = new ClickCallback(this, 3);
    this.titleClickListener = new ClickCallback(this, 1);
    // Must run last, after every listener field is set, since the pass it schedules attaches them.
    invalidateAll();
  }

  /**
   * Replaces all bits with bit 1 only, so the next pass reattaches the listeners.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True from any invalidateAll or setItem call until executeBindings clears the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 8 is handled; any other id returns false so the caller knows nothing was set.
   * A value that is not a FeedbackViewModel throws ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setItem((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0 under the lock and notifies observers of property 8 before it asks for a rebind.
   */
  @Override
  public final void setItem(@Nullable FeedbackViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so no field change ever causes a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and clears the flags under the lock, so a setItem that arrives during this pass sets
   * new bits for the next one. Only bit 1 leads to work, which is attaching the listeners. A pass
   * triggered by setItem alone leaves the views unchanged.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstText.setOnClickListener(firstClickListener);
      this.secondText.setOnClickListener(secondClickListener);
      this.titleText.setOnClickListener(titleClickListener);
      this.countText.setOnClickListener(countClickListener);
    }
  }

  /**
   * Reads mItem at tap time, and a null item makes the tap do nothing. For example, a tap on
   * titleText goes through titleClickListener with id 1, reaches case 1 and calls onProfileAction(4).
   */
  @Override
  public final void onClick(int callbackId, View callbackView) {
    switch(callbackId) {
      case 1: {
        FeedbackViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

          item.onProfileAction(4);
        }
        break;
      }
      case 2: {
        FeedbackViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

          item.onProfileAction(3);
        }
        break;
      }
      case 3: {
        FeedbackViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

          item.onProfileAction(1);
        }
        break;
      }
      case 4: {
        FeedbackViewModel item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

          item.onProfileAction(2);
        }
        break;
      }
    }
  }
}
