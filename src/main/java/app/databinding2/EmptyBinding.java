/*
 * Abstract base for a binding with no variables and no observed fields; NO_ID is a constant zero.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public EmptyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
