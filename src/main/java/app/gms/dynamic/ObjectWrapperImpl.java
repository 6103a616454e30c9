/*
 * Wraps one value in a binder stub and later recovers it. unwrap takes a direct path when the
 * wrapper is an ObjectWrapperImpl, reading its value field. Otherwise it inspects the binder's
 * class by reflection: the class must declare exactly one non-synthetic field, and unwrap reads
 * that field's value from the binder.
 */
package app.gms.dynamic;

import android.os.IBinder;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

import com.google.android.gms.common.internal.Preconditions;

public final class ObjectWrapperImpl<T> extends ObjectWrapper.Stub {
    public final T value;

    @NonNull
    public static <T> T unwrap(@NonNull ObjectWrapper objectWrapper) {
        // Fast path: a wrapper created in this process exposes value directly, with no reflection.
        if (objectWrapper instanceof ObjectWrapperImpl) {
            return (T) ((ObjectWrapperImpl) objectWrapper).value;
        }
        IBinder binder = objectWrapper.asBinder();
        Field[] declaredFields = binder.getClass().getDeclaredFields();
        Field[] accessibleFields = declaredFields;
        int accessibleFieldsCount = 0;

        Field accessibleField = null;

        // Synthetic fields are skipped. Only the last non-synthetic field is remembered, and it is
        // the only one when the count is 1.
        for (Field field : declaredFields) {
            if (!field.isSynthetic()) {
                ++accessibleFieldsCount;
                accessibleField = field;
            }
        }
        // Zero candidate fields, or more than one, throws IllegalArgumentException.
        if (accessibleFieldsCount != 1) {
            int length = accessibleFields.length;
            StringBuilder builder = new StringBuilder(64);
            builder.append("Unexpected number of IObjectWrapper declared fields: ").append(length);
            throw new IllegalArgumentException(builder.toString());
        } else {
            Preconditions.checkNotNull(accessibleField);

            // A field that is not yet accessible is made accessible and its value on binder is
            // returned. NullPointerException and IllegalAccessException are rethrown as
            // IllegalArgumentException. A field that is already accessible is rejected.
            if (!accessibleField.isAccessible()) {
                accessibleField.setAccessible(true);

                try {
                    return (T) accessibleField.get(binder);
                } catch (NullPointerException nullPointerException) {
                    throw new IllegalArgumentException("Binder object is null.", nullPointerException);
                } catch (IllegalAccessException illegalAccessException) {
                    throw new IllegalArgumentException("Could not access the field in remoteBinder.", illegalAccessException);
                }
            } else {
                throw new IllegalArgumentException("IObjectWrapper declared field not private!");
            }
        }
    }

    public ObjectWrapperImpl(T value) {
        this.value = value;
    }
}
