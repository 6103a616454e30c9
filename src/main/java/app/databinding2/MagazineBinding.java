/*
 * Abstract data-binding holder for a magazine item: it keeps the title, date, cover image and
 * share icon views. It also holds two bindable variables, the MagazineInfo to show and a
 * MagazineClickListener stored as mSection, which subclasses set through setMagazineInfo and
 * setSection.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valbeto.epaper.magazine.data.MagazineInfo;

import app.magazine.ui.MagazineClickListener;

public abstract class MagazineBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final TextView titleView;
  @Bindable
  public MagazineInfo mMagazineInfo;
  @Bindable
  public MagazineClickListener mSection;

  public MagazineBinding(Object obj, View view, TextView titleView, ImageView coverImage, TextView dateView, ImageView shareIcon) {
    // The arguments come in title, cover, date, share order, which differs from the field order,
    // so callers must pass the views in this order.
    super(obj, view, 0);
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.dateView = dateView;
    this.shareIcon = shareIcon;
  }

  public abstract void setMagazineInfo(@Nullable MagazineInfo magazineInfo);

  public abstract void setSection(@Nullable MagazineClickListener magazineClickListener);

  @Nullable
  public MagazineInfo getMagazineInfo() {
    return mMagazineInfo;
  }

  @Nullable
  public MagazineClickListener getSection() {
    return mSection;
  }
}
