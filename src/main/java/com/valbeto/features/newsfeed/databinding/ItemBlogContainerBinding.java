/*
 * Gives callers typed references to the views of the item_blog_container layout: a share icon,
 * bullet and line images, date, time and title texts, and a RecyclerView for the blog entries. The
 * inflate overloads build the view tree and hand it to bind, which resolves every child by id and
 * passes them to the private constructor. Any missing child makes bind throw, so a returned
 * binding always has every field set.
 */
package com.valbeto.features.newsfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbeto.features.newsfeed.R;

public final class ItemBlogContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, taken by a cast in bind. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout blogContainer;

  @NonNull
  public final ImageView ivBullet;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvBlogTemplate;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  private ItemBlogContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blogContainer, @NonNull ImageView ivBullet, @NonNull ImageView ivLine,
      @NonNull ImageView ivShare, @NonNull RecyclerView rvBlogTemplate,
      @NonNull TextView textViewDate, @NonNull TextView textViewTime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.blogContainer = blogContainer;
    this.ivBullet = ivBullet;
    this.ivLine = ivLine;
    this.ivShare = ivShare;
    this.rvBlogTemplate = rvBlogTemplate;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout attributes. It is
    // also never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that LayoutParams are created, and attaches manually below. If
    // attachToParent is true while parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_blog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then finds each child in order and stops at the first absent one. Only a
   * complete set of views reaches the constructor.
   */
  @NonNull
  public static ItemBlogContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout blogContainer = (ConstraintLayout) rootView;

      id = R.id.iv_bullet;
      ImageView ivBullet = ViewBindings.findChildViewById(rootView, id);
      if (ivBullet == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rv_blog_template;
      // Only located here. No adapter or layout manager is set, so the caller must supply them
      // before the list shows anything.
      RecyclerView rvBlogTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogTemplate == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemBlogContainerBinding((ConstraintLayout) rootView, blogContainer, ivBullet,
          ivLine, ivShare, rvBlogTemplate, textViewDate, textViewTime, textViewTitle);
    }
    // id still holds the lookup that failed. For example, if text_view_time were absent, the
    // message would end in id/text_view_time, because no later lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
