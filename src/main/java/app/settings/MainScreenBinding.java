/*
 * Declares the views of a profile menu screen for a data-binding subclass. These cover a toolbar
 * and coordinator, a container, dividers, count and info texts, and a footer. Three included rows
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
  public final View divider;

  /**
   * A nested binding for the bookmark row. That row handles its own taps through its own item, set
   * separately from this screen's mItem.
   */
  @NonNull
  public final BookmarkItemBinding bookmarkItem;

  @NonNull
  public final NotificationPermissionBinding notificationItem;

  @NonNull
  public final PotJobItemBinding potJobItem;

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
  public final View dividerTwo;

  @NonNull
  public final TextView count;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final TextView infoOne;

  @NonNull
  public final TextView infoTwo;

  @NonNull
  public final TextView infoThree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View dividerFour;

  /**
   * A second stub proxy with the same rule: its binding is null until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy stubTwo;

  @NonNull
  public final View footer;

  /**
   * The screen's model, null until setItem is called.
   */
  @Bindable
  public ProfileViewModel2 mItem;

  public MainScreenBinding(Object _bindingComponent, View _root,
      TextView title, View divider, BookmarkItemBinding bookmarkItem,
      NotificationPermissionBinding notificationItem, PotJobItemBinding potJobItem,
      ViewStubProxy permissionStub, CoordinatorLayout coordinator, LinearLayout container,
      View dividerTwo, TextView count, View dividerThree, TextView infoOne, TextView infoTwo,
      TextView infoThree, Toolbar toolbar, View dividerFour, ViewStubProxy stubTwo, View footer) {
    // Registers three observable local fields with the base class, so the implementing subclass
    // must handle field ids 0 to 2 in onFieldChange.
    super(_bindingComponent, _root, 3);
    this.title = title;
    this.divider = divider;
    this.bookmarkItem = bookmarkItem;
    this.notificationItem = notificationItem;
    this.potJobItem = potJobItem;
    this.permissionStub = permissionStub;
    this.coordinator = coordinator;
    this.container = container;
    this.dividerTwo = dividerTwo;
    this.count = count;
    this.dividerThree = dividerThree;
    this.infoOne = infoOne;
    this.infoTwo = infoTwo;
    this.infoThree = infoThree;
    this.toolbar = toolbar;
    this.dividerFour = dividerFour;
    this.stubTwo = stubTwo;
    this.footer = footer;
  }

  public abstract void setItem(@Nullable ProfileViewModel2 item);
}
