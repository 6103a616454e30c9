/*
 * Implements Transformation by returning the given resource unchanged from transform and adding nothing to the
 * MessageDigest in updateDiskCacheKey. One shared instance is kept in IDENTITY_TRANSFORMATION.
 */
package transform;

import androidx.annotation.NonNull;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation IDENTITY_TRANSFORMATION = new IdentityTransformation<>();

    @NonNull
    @Override // Transformation
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int i, int i2) {
        return resource;
    }

    @Override // Transformation
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
