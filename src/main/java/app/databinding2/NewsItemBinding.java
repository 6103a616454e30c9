/*
 * Base binding for a news item row with a title view, an action view and a bindable
 * EpaperViewActionListener item. The constructor takes the root first and the binding component
 * last, passes them to the superclass in its usual order, and declares no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.epaper.callbacks.EpaperViewActionListener;

public abstract class NewsItemBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionView;
    /**
     * May be null. The implementation reads it at tap time and skips the call when it is null.
     */
    @Bindable
    public EpaperViewActionListener item;

    public NewsItemBinding(View _root, TextView titleView, TextView actionView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.actionView = actionView;
    }

    public abstract void setItem(@Nullable EpaperViewActionListener item);

    /** The e-paper list sets the row's listener under this name: the item its tap is reported to */
    @Nullable
    public EpaperViewActionListener getClickListener() {
        return item;
    }

    public void setClickListener(@Nullable EpaperViewActionListener clickListener) {
        setItem(clickListener);
    }

    /** The row's text, under the name the e-paper list sets the no-city message by */
    @NonNull
    public android.widget.TextView getTextTv() {
        return titleView;
    }
}
