/*
 * Abstract base for a layout with one TextView and a bindable ViewClickListener model;
 * RetryMessageBinding supplies setModel and the binding logic. It passes zero observed local
 * fields to the base class.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.magazine.callback.ViewClickListener;

public abstract class TextContentBinding extends ViewDataBinding {
    @Bindable
    public ViewClickListener model;
    @NonNull
    public final TextView textView;

    public abstract void setModel(@Nullable ViewClickListener model);

    public TextContentBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    @Nullable
    public ViewClickListener getClickListener() {
        return model;
    }

    public void setClickListener(@Nullable ViewClickListener clickListener) {
        setModel(clickListener);
    }
}
