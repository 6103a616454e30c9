/*
 * Implements q.m_2 by returning the given resource unchanged from a and adding nothing to the
 * MessageDigest in b. One shared instance is kept in IDENTITY_TRANSFORMATION.
 */
package transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;

import java.security.MessageDigest;

import q.m_2;

import s.w_2;

public final class IdentityTransformation<T> implements m_2<T> {
    public static final IdentityTransformation IDENTITY_TRANSFORMATION = new IdentityTransformation<>();

    @NonNull
    @Override // q.m_2
    public final w_2 a(@NonNull e_2 context, @NonNull w_2 resource, int i, int i2) {
        return resource;
    }

    @Override // q.m_2
    public final void b(@NonNull MessageDigest messageDigest) {
    }
}
