/*
 * Holds nine color resource ids for the feedback screen, each defaulting to the matching feedback_
 * color resource. The fields are public and mutable, and being Serializable lets the whole set
 * travel as one value.
 */
package feedback;

import com.bhaskar.divyamarathi.R;

import java.io.Serializable;

public final class FeedbackColors implements Serializable {
    public int appbarBackground = R.color.feedback_appbar_background;
    public int appbarTitle = R.color.feedback_appbar_title;
    public int appbarCloseButton = R.color.feedback_appbar_close_button;
    public int appbarActionButton = R.color.feedback_appbar_action_button;
    public int background = R.color.feedback_background;
    public int text = R.color.feedback_text;
    public int inputBackground = R.color.feedback_input_background;
    public int inputText = R.color.feedback_input_text;
    public int inputHint = R.color.feedback_input_hint;
}
