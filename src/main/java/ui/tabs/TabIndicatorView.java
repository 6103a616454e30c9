/*
 * A plain View subclass with only the context constructor.
 */
package ui.tabs;

import android.content.Context;
import android.view.View;

public final class TabIndicatorView extends View {
    public TabIndicatorView(Context context) {
        super(context);
    }
}
