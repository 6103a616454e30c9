/*
 * Saved view state that carries the parent's superstate plus a map from string keys to Bundles, so
 * that several independent parts can each store their own Bundle under a key. writeToParcel
 * appends the entry count, then all keys, then all Bundles, using one shared index order. The
 * parcel constructor reads them back in that exact order and pairs them by index. CREATOR rebuilds
 * instances, passing the class loader through when one is given and null otherwise.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Creator<ExtendableSavedState> CREATOR;
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;

    static {
        CREATOR = new ClassLoaderCreator() {
            @Override
            @NonNull
            public final Object createFromParcel(@NonNull Parcel parcel, ClassLoader loader) {
                return new ExtendableSavedState(parcel, loader);
            }

            @Override
            @Nullable
            public final Object createFromParcel(@NonNull Parcel parcel) {
                return new ExtendableSavedState(parcel, null);
            }

            @Override
            @NonNull
            public final Object[] newArray(int size) {
                return new ExtendableSavedState[size];
            }
        };
    }

    public ExtendableSavedState(@NonNull Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Must mirror writeToParcel: the count first, then the keys, then the Bundles. Reading
        // them in any other order would misalign every later field.
        int N = parcel.readInt();
        String[] keys = new String[N];
        parcel.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        parcel.readTypedArray(states, Bundle.CREATOR);
        // Keys and Bundles are paired by position, so map entry i is keys[i] with states[i]. If a
        // key appears twice, the later Bundle is kept.
        this.states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    /**
     * Fresh state for saving: it wraps the superstate and starts with an empty map, which callers
     * fill before the state is written.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    @NonNull
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int N = this.states.size();
        parcel.writeInt(N);
        // Copies the map into two parallel arrays in the map's index order, which is the order the
        // reading constructor pairs them in.
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];
        for (int i = 0; i < N; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(states, 0);
    }
}
