/*
 * Declares the views of a profile menu screen for a data-binding subclass. These cover a toolbar
 * and coordinator, a container, dividers, the autostart, data policy, logout and subscription rows. Three included rows
 * are held as their own bindings (bookmark, notification permission and post job), and two view
 * stubs are held as proxies. The subclass supplies every view and implements setItem, which stores
 * the ProfileViewModel2 the screen binds against.
 */
package app.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import profile.ui.ProfileViewModel2;

public abstract class MainScreenBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final View dividerRewards;

  /**
   * A nested binding for the bookmark row. That row handles its own taps through its own item, set
   * separately from this screen's mItem.
   */
  @NonNull
  public final BookmarkItemBinding bookmarkItem;

  @NonNull
  public final NotificationPermissionBinding notificationItem;

  @NonNull
  public final PotJobItemBinding layoutPostJobItem;

  /**
   * Wraps a ViewStub whose layout exists only after inflation; until then the proxy's getBinding()
   * returns null.
   */
  @NonNull
  public final ViewStubProxy permissionStub;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View notificationAutostartDivider;

  @NonNull
  public final TextView notificationAutostartTv;

  @NonNull
  public final View postJobDivider;

  @NonNull
  public final TextView textViewDataPolicy;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewSubscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLogoutDivider;

  /**
   * A second stub proxy with the same rule: its binding is null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy rewardsStub;

  @NonNull
  public final View viewSubscriptionDivider;

  /**
   * The screen's model, null until setItem is called.
   */
  @Bindable
  public ProfileViewModel2 mItem;

  public MainScreenBinding(Object _bindingComponent, View _root,
      TextView title, View dividerRewards, BookmarkItemBinding bookmarkItem,
      NotificationPermissionBinding notificationItem, PotJobItemBinding layoutPostJobItem,
      ViewStubProxy permissionStub, CoordinatorLayout coordinator, LinearLayout container,
      View notificationAutostartDivider, TextView notificationAutostartTv, View postJobDivider,
      TextView textViewDataPolicy, TextView textViewLogout, TextView textViewSubscription, Toolbar toolbar, View viewLogoutDivider, ViewStubProxy rewardsStub, View viewSubscriptionDivider) {
    // Registers three observable local fields with the base class, so the implementing subclass
    // must handle field ids 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.title = title;
    this.dividerRewards = dividerRewards;
    this.bookmarkItem = bookmarkItem;
    this.notificationItem = notificationItem;
    this.layoutPostJobItem = layoutPostJobItem;
    this.permissionStub = permissionStub;
    this.coordinator = coordinator;
    this.container = container;
    this.notificationAutostartDivider = notificationAutostartDivider;
    this.notificationAutostartTv = notificationAutostartTv;
    this.postJobDivider = postJobDivider;
    this.textViewDataPolicy = textViewDataPolicy;
    this.textViewLogout = textViewLogout;
    this.textViewSubscription = textViewSubscription;
    this.toolbar = toolbar;
    this.viewLogoutDivider = viewLogoutDivider;
    this.rewardsStub = rewardsStub;
    this.viewSubscriptionDivider = viewSubscriptionDivider;
  }

  public abstract void setItem(@Nullable ProfileViewModel2 item);
}
