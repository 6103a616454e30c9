/*
 * Abstract data-binding holder for a nudge layout: it keeps the action button, the heading and
 * message text views, the full view and the root layout. It also holds two bindable variables,
 * which subclasses store through setNudgeInfo and setPresenter and read when the button is
 * clicked.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valbeto.epaper.epapermain.data.model.NudgeInfo;
import com.google.android.material.button.MaterialButton;

import app.di.EventTracker;

public abstract class NudgeBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final MaterialButton actionButton;
  @Bindable
  public NudgeInfo mNudgeInfo;
  @Bindable
  public EventTracker mPresenter;
  @NonNull
  public final View fullView;
  @NonNull
  public final TextView headingView;
  @NonNull
  public final TextView messageView;
  @NonNull
  public final ConstraintLayout rootLayout;

  public NudgeBinding(Object obj, View view, MaterialButton actionButton, View fullView, ConstraintLayout rootLayout, TextView headingView, TextView messageView) {
    // Zero local fields means nothing observable is tracked, so field-change callbacks never have
    // anything to report.
    super(obj, view, 0);
    this.actionButton = actionButton;
    this.fullView = fullView;
    this.rootLayout = rootLayout;
    this.headingView = headingView;
    this.messageView = messageView;
  }

  public abstract void setNudgeInfo(@Nullable NudgeInfo nudgeInfo);

  public abstract void setPresenter(@Nullable EventTracker eventTracker);

  @NonNull
  public static NudgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.item_epaper_subscription_nudge, root, attachToRoot);
  }

  @Nullable
  public NudgeInfo getNudgeInfo() {
    return mNudgeInfo;
  }

  /** The e-paper list's nudge row takes its click listener under this name: the presenter its button reports to */
  @Nullable
  public EventTracker getEpaperSubscriptionNudgeClickListener() {
    return mPresenter;
  }

  public void setEpaperSubscriptionNudgeClickListener(@Nullable EventTracker listener) {
    setPresenter(listener);
  }
}
