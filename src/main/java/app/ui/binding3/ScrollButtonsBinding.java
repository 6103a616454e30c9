/*
 * Collects references to the views of a scrolling layout with five MaterialButtons, an EditText
 * for free text, two images, a progress bar and two text labels. The fields never change after
 * construction, so screen code can read or toggle these views directly without further lookups.
 * getRoot supplies the ScrollView to display.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as a plain EditText, so callers read its text directly with getText.
   */
  @NonNull
  public final EditText inputLayoutOtherTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Typed as an ImageView, so it shows a drawable rather than text, unlike messageTextView.
   */
  @NonNull
  public final ImageView messageView2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final MaterialButton skipTextView;

  @NonNull
  public final TextView termsTextView;

  /**
   * All twelve views, including the ScrollView root, are stored unchanged. Several parameters
   * share a type, so their order must match what each caller passes.
   */
  public ScrollButtonsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull ImageView imageView3,
      @NonNull EditText inputLayoutOtherTextView, @NonNull TextView messageTextView,
      @NonNull ImageView messageView2, @NonNull ProgressBar progressBar3,
      @NonNull MaterialButton skipTextView, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.imageView3 = imageView3;
    this.inputLayoutOtherTextView = inputLayoutOtherTextView;
    this.messageTextView = messageTextView;
    this.messageView2 = messageView2;
    this.progressBar3 = progressBar3;
    this.skipTextView = skipTextView;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
