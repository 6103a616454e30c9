/*
 * Draws one Bitmap as an Android Drawable, reporting the bitmap's pixel size as both intrinsic and
 * minimum size, and routing alpha and colour filter changes into a single Paint that draw uses.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class BitmapDrawable extends Drawable {
   public Bitmap bitmap;
   public int intrinsicHeight;
   public int intrinsicWidth;
   public Paint paint;

   public BitmapDrawable(Bitmap bitmap) {
      this.bitmap = bitmap;
      // A null bitmap gives a 0x0 size; sizes are captured only here, so later reassigning the
      // public bitmap field leaves them unchanged.
      if (bitmap != null) {
         this.intrinsicWidth = bitmap.getWidth();
         this.intrinsicHeight = this.bitmap.getHeight();
      } else {
         this.intrinsicHeight = 0;
         this.intrinsicWidth = 0;
      }

      this.paint = new Paint();
      // Dithering and bitmap filtering smooth the image when draw scales it into the bounds.
      this.paint.setDither(true);
      this.paint.setFilterBitmap(true);
   }

   @Override
   public final void draw(@NonNull Canvas canvas) {
      Bitmap current = this.bitmap;
      // Nothing is drawn when no bitmap is set or it has already been recycled.
      if (current != null && !current.isRecycled()) {
         Rect bounds = this.getBounds();
         // With non-empty bounds the whole bitmap is stretched to fill them, e.g. a 100x50 bitmap
         // into 200x200 bounds; with empty bounds it is drawn unscaled at the canvas origin.
         if (!bounds.isEmpty()) {
            canvas.drawBitmap(this.bitmap, null, bounds, this.paint);
         } else {
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
         }
      }

   }

   @Override
   public final int getIntrinsicHeight() {
      return this.intrinsicHeight;
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.intrinsicWidth;
   }

   @Override
   public final int getMinimumHeight() {
      return this.intrinsicHeight;
   }

   @Override
   public final int getMinimumWidth() {
      return this.intrinsicWidth;
   }

   // -3 is PixelFormat.TRANSLUCENT
   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
   }
}
