/*
 * Binds a settings screen: it maps the inflated layout into view fields, hands a ProfileViewModel2
 * to three included child bindings, shows a formatted version string, and turns clicks on sixteen
 * text rows into handleAction calls on that model. Changes are tracked as bits in mDirtyFlags:
 * setItem, invalidateAll and the child-change callbacks set bits, and executeBindings reads and
 * clears them under the object lock and then pushes values to the views. Click listeners are built
 * once in the constructor and attached on the first full rebind. They read the current item only
 * when clicked, so a later setItem needs no new listeners.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bhaskar.divyamarathi.R;

import callback.ClickCallback;
import profile.ui.ProfileViewModel2;

public final class SettingsBindingImpl extends MainScreenBinding implements ClickCallback.ClickHandler {

  /**
   * Describes the three layouts included under slot 1, so that mapBindings creates their child
   * bindings and stores them in slots 19 to 21.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to binding slots 22 to 32 for views that have ids but no bound expressions, so
   * mapBindings can find and store them.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 33 is the size of the bindings array, slots 0 to 32, and must match the count passed to
    // mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    // Slot 1 is the LinearLayout later passed as container; for example,
    // layout_notification_item becomes slot 20 and is cast to NotificationPermissionBinding.
    sIncludes.setIncludes(1, new String[] { "layout_bookmark_item","layout_notification_item","layout_post_job_item" }, new int[] { 19,20,21 }, new int[] { R.layout.layout_bookmark_item,R.layout.layout_notification_item,R.layout.layout_post_job_item });
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appbar_layout, 22);
    sViewsWithIds.put(R.id.toolbar, 23);
    sViewsWithIds.put(R.id.base_nested_scrollview, 24);
    sViewsWithIds.put(R.id.login_view_stub, 25);
    sViewsWithIds.put(R.id.view_subscription_divider, 26);
    sViewsWithIds.put(R.id.view_stub_rewards, 27);
    sViewsWithIds.put(R.id.divider_rewards, 28);
    sViewsWithIds.put(R.id.post_job_divider, 29);
    sViewsWithIds.put(R.id.notification_autostart_divider, 30);
    sViewsWithIds.put(R.id.view_logout_divider, 31);
    sViewsWithIds.put(R.id.extra_view_stub_space, 32);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.TextView countDay;
  @NonNull
  public final TextView countJobs;
  @NonNull
  public final android.widget.TextView countryState;
  @NonNull
  public final TextView firstOption;
  @NonNull
  public final TextView fifthOption;
  @NonNull
  public final TextView sixthOption;
  @NonNull
  public final TextView seventhOption;
  @NonNull
  public final TextView eighthOption;
  @NonNull
  public final TextView ninthOption;
  @NonNull
  public final TextView tenthOption;
  @NonNull
  public final TextView eleventhOption;
  @NonNull
  public final TextView twelfthOption;
  // listeners
  @Nullable
  public final ClickCallback fifthOptionListener;
  @Nullable
  public final ClickCallback countryStateListener;
  @Nullable
  public final ClickCallback secondOptionListener;
  @Nullable
  public final ClickCallback countDayListener;
  @Nullable
  public final ClickCallback tenthOptionListener;
  @Nullable
  public final ClickCallback ninthOptionListener;
  @Nullable
  public final ClickCallback seventhOptionListener;
  @Nullable
  public final ClickCallback firstOptionListener;
  @Nullable
  public final ClickCallback thirdOptionListener;
  @Nullable
  public final ClickCallback countJobsListener;
  @Nullable
  public final ClickCallback twelfthOptionListener;
  @Nullable
  public final ClickCallback eleventhOptionListener;
  @Nullable
  public final ClickCallback sixthOptionListener;
  @Nullable
  public final ClickCallback fourthOptionListener;
  @Nullable
  public final ClickCallback eighthOptionListener;
  @Nullable
  public final ClickCallback thirteenthOptionListener;

  /**
   * Inflation-time entry point: mapBindings walks rootView once and fills a 33-slot array that the
   * private constructor then splits into fields.
   */
  public SettingsBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 33, sIncludes, sViewsWithIds));
  }
  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views it declares (version text, dividers, included bindings, stub
    // proxies, coordinator, content layout, toolbar), each picked by the slot index set up above.
    // ViewStub slots are wrapped in ViewStubProxy so their layout can be inflated and bound later.
    super(bindingComponent, root, (android.widget.TextView) bindings[18]
      , (android.view.View) bindings[28]
      , (app.settings.BookmarkItemBinding) bindings[19]
      , (app.settings.NotificationPermissionBinding) bindings[20]
      , (app.settings.PotJobItemBinding) bindings[21]
      , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[1]
      , (android.view.View) bindings[30]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[29]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[23]
      , (android.view.View) bindings[31]
      , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
      , (android.view.View) bindings[26]
      );
    // Clearing each bound view's tag removes the marker left by the layout, so later lookups don't
    // treat the view as still unbound.
    this.title.setTag(null);
    // Registering the included bindings routes their property changes into onFieldChange as local
    // fields 0 to 2.
    setContainedBinding(this.bookmarkItem);
    setContainedBinding(this.notificationItem);
    setContainedBinding(this.layoutPostJobItem);
    this.permissionStub.setContainingBinding(this);
    this.coordinator.setTag(null);
    this.container.setTag(null);
    this.countDay = (android.widget.TextView) bindings[10];
    this.countDay.setTag(null);
    this.countJobs = (android.widget.TextView) bindings[11];
    this.countJobs.setTag(null);
    this.countryState = (android.widget.TextView) bindings[14];
    this.countryState.setTag(null);
    this.firstOption = (android.widget.TextView) bindings[15];
    this.firstOption.setTag(null);
    this.fifthOption = (android.widget.TextView) bindings[16];
    this.fifthOption.setTag(null);
    this.sixthOption = (android.widget.TextView) bindings[17];
    this.sixthOption.setTag(null);
    this.seventhOption = (android.widget.TextView) bindings[3];
    this.seventhOption.setTag(null);
    this.eighthOption = (android.widget.TextView) bindings[4];
    this.eighthOption.setTag(null);
    this.ninthOption = (android.widget.TextView) bindings[5];
    this.ninthOption.setTag(null);
    this.tenthOption = (android.widget.TextView) bindings[7];
    this.tenthOption.setTag(null);
    this.eleventhOption = (android.widget.TextView) bindings[8];
    this.eleventhOption.setTag(null);
    this.twelfthOption = (android.widget.TextView) bindings[9];
    this.twelfthOption.setTag(null);
    this.notificationAutostartTv.setTag(null);
    this.textViewDataPolicy.setTag(null);
    this.textViewLogout.setTag(null);
    this.textViewSubscription.setTag(null);
    // The stub proxies need a back reference so a binding created on inflation is tied to this
    // parent.
    this.rewardsStub.setContainingBinding(this);
    setRootTag(root);
    // listeners
    fifthOptionListener = new ClickCallback(this, 15);
    countryStateListener = new ClickCallback(this, 13);
    secondOptionListener = new ClickCallback(this, 11);
    countDayListener = new ClickCallback(this, 9);
    tenthOptionListener = new ClickCallback(this, 6);
    ninthOptionListener = new ClickCallback(this, 4);
    seventhOptionListener = new ClickCallback(this, 2);
    firstOptionListener = new ClickCallback(this, 14);
    thirdOptionListener = new ClickCallback(this, 12);
    countJobsListener = new ClickCallback(this, 10);
    twelfthOptionListener = new ClickCallback(this, 8);
    eleventhOptionListener = new ClickCallback(this, 7);
    sixthOptionListener = new ClickCallback(this, 16);
    fourthOptionListener = new ClickCallback(this, 5);
    eighthOptionListener = new ClickCallback(this, 3);
    thirteenthOptionListener = new ClickCallback(this, 1);
    // Marks everything dirty so the first executeBindings attaches listeners and binds the version
    // text and child items.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 is inside the 0x18 mask that executeBindings checks, so
        // the full rebind also covers the item-dependent work whose bit this overwrites.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated as well, so a full invalidate rebinds the whole tree and not
    // just this layout.
    bookmarkItem.invalidateAll();
    notificationItem.invalidateAll();
    layoutPostJobItem.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work if this binding or any included child still has dirty state. The check
    // stops at the first true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (bookmarkItem.hasPendingBindings()) {
        return true;
    }
    if (notificationItem.hasPendingBindings()) {
        return true;
    }
    if (layoutPostJobItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 16 is the variable id for item, the same id passed to notifyPropertyChanged in setItem;
      // any other id is refused by returning false.
      if (16 == variableId) {
            setItem((ProfileViewModel2) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ProfileViewModel2 Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x8 means item changed; executeBindings then reformats the version text and passes
        // the new item to the three children.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the owner down keeps the included bindings tied to the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    bookmarkItem.setLifecycleOwner(lifecycleOwner);
    notificationItem.setLifecycleOwner(lifecycleOwner);
    layoutPostJobItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the order the children were registered: 0 is layoutPostJobItem, 1 is
    // notificationItem and 2 is bookmarkItem.
    switch (localFieldId) {
      case 0 :
        return onChangeBinding3((app.settings.PotJobItemBinding) object, fieldId);
      case 1 :
        return onChangeNotificationItem((app.settings.NotificationPermissionBinding) object, fieldId);
      case 2 :
        return onChangeBinding2((app.settings.BookmarkItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBinding3(app.settings.PotJobItemBinding object, int fieldId) {
    switch (fieldId) {
      // Only field id 0, the child's whole-object change, is tracked here. Bits 0x1, 0x2 and 0x4
      // mark this binding dirty, but executeBindings has no branch keyed on them, and each child
      // is executed on every pass anyway.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeNotificationItem(app.settings.NotificationPermissionBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBinding2(app.settings.BookmarkItemBinding object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a change that arrives during binding
    // sets fresh bits for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String str = null;
    // The item is copied to a local once, so every step of this pass uses the same object even if
    // setItem runs while it binds.
    ProfileViewModel2 detailItem = mItem;

    // 0x18 covers both item changed (0x8) and full invalidate (0x10); for example, a pass after
    // setItem alone has flags 0x8 and takes this branch but skips the listener branch.
    if ((dirtyFlags & 0x18L) != 0) {
        if (detailItem != null) {
            str = ((appinfo.IApp<?, ?, ?, ?>) this.title.getContext().getApplicationContext()).versionName();
        }
        // the prefix resource is a format pattern that takes the version name
        str = String.format(this.title.getResources().getString(R.string.app_version_prefix), str);
    }
    // Listeners are set only on a full invalidate. Because the callbacks read item at click time,
    // replacing the item does not require attaching them again.
    if ((dirtyFlags & 0x10L) != 0) {
        this.countDay.setOnClickListener(countDayListener);
        this.countJobs.setOnClickListener(countJobsListener);
        this.countryState.setOnClickListener(countryStateListener);
        this.firstOption.setOnClickListener(firstOptionListener);
        this.fifthOption.setOnClickListener(fifthOptionListener);
        this.sixthOption.setOnClickListener(sixthOptionListener);
        this.seventhOption.setOnClickListener(seventhOptionListener);
        this.eighthOption.setOnClickListener(eighthOptionListener);
        this.ninthOption.setOnClickListener(ninthOptionListener);
        this.tenthOption.setOnClickListener(tenthOptionListener);
        this.eleventhOption.setOnClickListener(eleventhOptionListener);
        this.twelfthOption.setOnClickListener(twelfthOptionListener);
        this.notificationAutostartTv.setOnClickListener(fourthOptionListener);
        this.textViewDataPolicy.setOnClickListener(thirdOptionListener);
        this.textViewLogout.setOnClickListener(secondOptionListener);
        this.textViewSubscription.setOnClickListener(thirteenthOptionListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Under the same 0x18 condition, the text and the child items are applied together, so the
        // children always receive the same item that the version text was built from.
        TextViewBindingAdapter.setText(this.title, str);
        this.bookmarkItem
            .setItem(detailItem);
        this.notificationItem
            .setItem(detailItem);
        this.layoutPostJobItem
            .setItem(detailItem);
    }
    // Children run their own pending bindings on every pass, whatever this binding's flags are.
    executeBindingsOn(bookmarkItem);
    executeBindingsOn(notificationItem);
    executeBindingsOn(layoutPostJobItem);
    // A ViewStub's binding exists only after the stub is inflated, so these are executed only when
    // it is present.
    if (permissionStub.getBinding() != null) {
        executeBindingsOn(permissionStub.getBinding());
    }
    if (rewardsStub.getBinding() != null) {
        executeBindingsOn(rewardsStub.getBinding());
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    boolean callbackArg_02 = false;
    switch(sourceId) {
      case 15: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(13);
        }
        break;
      }
      case 13: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(6);
        }
        break;
      }
      case 11: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(19);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(5);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(9);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(12);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(1);
        }
        break;
      }
      case 14: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(10);
        }
        break;
      }
      case 12: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(20);
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(17);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(4);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(3);
        }
        break;
      }
      // Source id 16 belongs to sixthOptionListener and dispatches handleAction(14).
      case 16: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(14);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(8);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(11);
        }
        break;
      }
      // Source id 1 belongs to thirteenthOptionListener and dispatches handleAction(18).
      case 1: {
        // localize variables for thread safety
        ProfileViewModel2 detailItem = mItem;
        // detailItem != null
        callbackArg_02 = (detailItem) != (null);
        if (callbackArg_02) {
          detailItem.handleAction(18);
        }
        break;
      }
    }
  }
}
