/*
 * Abstract data-binding holder for the home layout: the toolbar, recycler view and progress bar,
 * plus four included layout bindings for the message, retry and two no-city states.
 * HomeBindingImpl binds and invalidates all four together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class HomeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final LayoutMsgBinding msgLayout;
  @NonNull
  public final NewsItemBinding noCityAvailableLayout;
  @NonNull
  public final ItemHeadingBinding noCitySelectedLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextContentBinding retryLayout;
  @NonNull
  public final MaterialToolbar toolbar;

  public HomeBinding(Object obj, View view, LayoutMsgBinding msgLayout, NewsItemBinding noCityAvailableLayout, ItemHeadingBinding noCitySelectedLayout, ProgressBar progressBar, RecyclerView recyclerView, TextContentBinding retryLayout, MaterialToolbar toolbar) {
    // Four local fields, one for each included binding; HomeBindingImpl.onFieldChange accepts
    // local ids 0 to 3 to match.
    super(obj, view, 4);
    this.msgLayout = msgLayout;
    this.noCityAvailableLayout = noCityAvailableLayout;
    this.noCitySelectedLayout = noCitySelectedLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.fragment_epaper, root, attachToRoot);
  }
}
