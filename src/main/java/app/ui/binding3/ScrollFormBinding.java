/*
 * Keeps typed references to the views of a scrolling form: an EditText, an image, two
 * MaterialButtons, a progress bar, a RelativeLayout and three text labels. Screen code reads or
 * changes these views through the public final fields. Those fields never point to other views
 * after construction, and getRoot supplies the ScrollView that is shown.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout relativeLayoutPhoneInput;

  /**
   * Typed as a MaterialButton like button1, so it carries button styling and click handling rather
   * than being a plain TextView.
   */
  @NonNull
  public final MaterialButton skipTextView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  /**
   * All ten views are kept exactly as passed, in parameter order. Swapping two arguments of the
   * same type, such as the three TextViews, would silently bind the wrong views.
   */
  public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button1,
      @NonNull EditText editText1, @NonNull ImageView imagePhone,
      @NonNull ProgressBar progressBar2, @NonNull RelativeLayout relativeLayoutPhoneInput,
      @NonNull MaterialButton skipTextView, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button1 = button1;
    this.editText1 = editText1;
    this.imagePhone = imagePhone;
    this.progressBar2 = progressBar2;
    this.relativeLayoutPhoneInput = relativeLayoutPhoneInput;
    this.skipTextView = skipTextView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
