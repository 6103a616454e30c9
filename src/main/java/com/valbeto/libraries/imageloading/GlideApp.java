/*
 * Glide's generated API for the app's @GlideModule (GlideAppCustomModule), written as Glide's
 * annotation processor generates it, with only the members the app calls: the entry point that
 * hands out the app's GlideRequests.
 */
package com.valbeto.libraries.imageloading;

import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;

public final class GlideApp {
  private GlideApp() {
  }

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
