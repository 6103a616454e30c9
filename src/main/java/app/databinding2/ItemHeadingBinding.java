/*
 * Base binding for a heading row with one TextView and a bindable EpaperViewActionListener item.
 * The constructor passes its first argument to the superclass as the root and stores its second as
 * titleView, declaring no observed fields. setItem is abstract and left to the implementation.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.epaper.callbacks.EpaperViewActionListener;

public abstract class ItemHeadingBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;

    @Bindable
    public EpaperViewActionListener item;

    public ItemHeadingBinding(View titleView, TextView messageView, Object _bindingComponent) {
        super(_bindingComponent, titleView, 0);
        this.titleView = messageView;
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
}
