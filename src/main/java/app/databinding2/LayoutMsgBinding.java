/*
 * Base binding for a message layout: it holds one TextView, declares no observed fields and no
 * variables, and receives that view from the generated implementation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMsgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageView;
    public LayoutMsgBinding(Object _bindingComponent, View _root, android.widget.TextView messageView) {
        super(_bindingComponent, _root, 0);
        this.messageView = messageView;
    }

    /** The message text, under the name the e-paper list sets it by */
    @NonNull
    public android.widget.TextView getTextTv() {
        return messageView;
    }
}
