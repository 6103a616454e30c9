/*
 * Binds an already inflated error layout. bind looks up the retry button, the error-code text and
 * the error-message text by ID under the given root, then wraps them together with the root as a
 * LinearLayout. Callers use the fields directly and use getRoot to place the layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;
import com.google.android.material.button.MaterialButton;

public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final TextView errorCodeText;
    @NonNull
    public final TextView errorMessageText;

    public ErrorLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton retryButton, @NonNull TextView errorCodeText,
            @NonNull TextView errorMessageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorCodeText = errorCodeText;
        this.errorMessageText = errorMessageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup, so when a lookup returns null the break leaves id
        // naming the missing view for the message below.
        missingId: {
            id = R.id.button_retry;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.text_view_errorCode;
            TextView errorCodeText = ViewBindings.findChildViewById(rootView, id);
            if (errorCodeText == null) {
                break missingId;
            }

            id = R.id.text_view_errorMsg;
            TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type makes this cast throw a
            // ClassCastException.
            return new ErrorLayoutBinding((LinearLayout) rootView, retryButton, errorCodeText,
                    errorMessageText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the exception
        // names the view, for example text_view_errorMsg when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
