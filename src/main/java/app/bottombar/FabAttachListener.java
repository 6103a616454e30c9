/*
 * When attached to a FloatingActionButton, shifts it horizontally by the bar's computed
 * translation for the stored offset and then shows it with animation.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAttachListener extends FloatingActionButton.VisibilityListener {

    public final BottomAppBar bar;
    public final int offset;

    public FabAttachListener(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void attach(@NonNull FloatingActionButton fab) {
        // Setting the translation before show() means the button is already in place when it
        // becomes visible.
        fab.setTranslationX(bar.getFabTranslationX(offset));

        FloatingActionButton.VisibilityListener listener = new FloatingActionButton.VisibilityListener() {
            @Override
            public final void onShown() {
                BottomAppBar appBar = bar;
                int mode = BottomAppBar.animationMode;
                appBar.getClass();
            }
        };

        fab.show(listener, true);
    }
}
