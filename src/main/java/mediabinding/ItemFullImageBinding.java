/*
 * The view binding of one article gallery image (item_full_image): the image, its caption and the
 * share text.
 */
package mediabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bhaskar.divyamarathi.R;

/**
 * Holds the views of one inflated item_full_image layout, so callers reach them as fields and do
 * not look each one up again.
 */
public final class ItemFullImageBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView imageViewPreview;

  @NonNull public final TextView textCaption;

  @NonNull public final TextView textShare;

  /**
   * Takes views that were already found in the layout and only stores them; inflate is the method
   * that finds them and calls this.
   */
  public ItemFullImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPreview,
      @NonNull TextView textCaption, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.imageViewPreview = imageViewPreview;
    this.textCaption = textCaption;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The outer LinearLayout of the row, which holds the image, the caption and the share text.
    return rootView;
  }

  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_full_image, parent, attachToParent);
    return new ItemFullImageBinding((LinearLayout) root, root.findViewById(R.id.image_view_preview),
        root.findViewById(R.id.text_caption), root.findViewById(R.id.text_share));
  }
}
