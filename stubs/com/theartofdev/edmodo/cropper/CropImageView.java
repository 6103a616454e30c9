/*
 * Stand-in for the Android Image Cropper library's crop view (com.theartofdev.edmodo.cropper, not
 * in the registry): shows the image of a Uri or a bitmap and crops its centre, at the fixed aspect ratio when
 * one is set (1:1 here) and to an oval when the crop shape is OVAL, off the UI thread.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Shows a bitmap, set directly or decoded from a Uri on a worker thread, and on request crops its
 * centre on another worker thread, posting the CropResult to the listener on the main thread.
 * Unlike the library's view, it has no movable crop window for the user, so the crop is always
 * centred.
 */
public class CropImageView extends AppCompatImageView {
    public enum CropShape { RECTANGLE, OVAL }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri originalUri;
        private final Exception error;

        public CropResult(Bitmap bitmap, Uri originalUri, Exception error) {
            this.bitmap = bitmap;
            this.originalUri = originalUri;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private Uri imageUri;
    private Bitmap source;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** The image to crop, as the view shows it */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // an unreadable image leaves the view empty
            }
            // A failed decode is swallowed here and leaves the view empty, whereas the library's
            // view reports load errors through its set-image listener.
            Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                source = loaded;
                setImageBitmap(loaded);
            });
        }).start();
    }

    public void getCroppedImageAsync() {
        getCroppedImageAsync(0, 0);
    }

    /** The crop scaled down, keeping its shape, to fit reqWidth x reqHeight; 0 and 0 keep its size */
    public void getCroppedImageAsync(int reqWidth, int reqHeight) {
        Bitmap image = source;
        new Thread(() -> {
            CropResult result;
            if (image == null) {
                result = new CropResult(null, imageUri, new IllegalStateException("no image to crop"));
            } else {
                Bitmap cropped = crop(image);
                float scale = reqWidth > 0 && reqHeight > 0
                        ? Math.min(1f, Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight()))
                        : 1f;
                if (scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                            Math.max(1, Math.round(cropped.getHeight() * scale)), true);
                }
                result = new CropResult(cropped, imageUri, null);
            }
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) onCropImageCompleteListener.onCropImageComplete(this, result);
            });
        }).start();
    }

    private Bitmap crop(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (fixedAspectRatio || cropShape == CropShape.OVAL) {
            int side = Math.min(width, height);
            width = side;
            height = side;
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        if (cropShape != CropShape.OVAL) return cropped;
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(oval).drawOval(0f, 0f, width, height, paint);
        return oval;
    }
}
