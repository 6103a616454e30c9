/*
 * Abstract base for layouts that declare no variables and no observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
