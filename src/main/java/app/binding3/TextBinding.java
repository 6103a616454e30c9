/*
 * Wraps a layout that is a single TextView, so getRoot() returns the TextView itself rather than a
 * container.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    public TextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.textView;
    }
}
