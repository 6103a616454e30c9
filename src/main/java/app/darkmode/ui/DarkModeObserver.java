/*
 * Shows a dark-mode value, delivered inside an Event, on three radio buttons: onChanged reads the
 * Event's content as an Integer and checks exactly one button for it, and a null content checks
 * none.
 */
package app.darkmode.ui;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.valbeto.features.apptheme.font.ui.darkmode.DarkModeDialogFragment;

import event.Event;

public final class DarkModeObserver implements Observer {
    public final RadioButton offButton;
    public final RadioButton onButton;
    public final RadioButton systemButton;

    public DarkModeObserver(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
        this.offButton = radioButton;
        this.onButton = radioButton2;
        this.systemButton = radioButton3;
    }

    @Override
    public final void onChanged(Object obj) {
        RadioButton radioButton = this.offButton;
        RadioButton radioButton2 = this.onButton;
        RadioButton radioButton3 = this.systemButton;
        Event event = (Event) obj;
        // The cast needs the content to be an Integer or null; with a null content every button
        // keeps its current state.
        Integer num = (Integer) event.getContentIfNotHandled();
        if (num != null) {
            // 2 = dark mode on, 3 = dark mode off, anything else = follow the system
            int intValue = num.intValue();
            // For example, 1 is what DarkModeRadioListener saves for the system choice. It fails
            // both tests and lands on systemButton, so the saved value comes back as the same
            // button.
            if (intValue != 2) {
                if (intValue != 3) {
                    radioButton3.setChecked(true);
                } else {
                    radioButton.setChecked(true);
                }
            } else {
                radioButton2.setChecked(true);
            }
        }
    }
}
