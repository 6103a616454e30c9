/*
 * Binds the fragment_web_view layout: a LinearLayout root holding a toolbar and a ViewFlipper with
 * the WebView. bind looks the three views up by id and reports the first missing one by resource
 * name in a NullPointerException.
 */
package webbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * An instance comes only from bind, since the constructor is private, so each one holds a toolbar,
 * view flipper and web view that were all found.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails the code falls through the
    // nested ifs to the throw with id naming that view; with the toolbar and flipper found but no
    // web view, it names web_view.
    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper != null) {
        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
          // Casts the root to LinearLayout, so a root of another type throws ClassCastException.
          return new FragmentWebViewBinding((LinearLayout) rootView, toolbar, viewFlipper, webView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
