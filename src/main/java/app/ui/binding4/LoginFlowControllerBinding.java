/*
 * Inflates the login flow controller layout and binds its close icon, after checking that both the
 * icon and a progress bar are present. Only the root and the close icon are kept.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bhaskar.divyamarathi.R;

public final class LoginFlowControllerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeIcon;

    public LoginFlowControllerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFlowControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout parameters. The caller
        // must add the returned root to a container itself.
        View root = inflater.inflate(R.layout.fragment_login_flow_controller, parent, false);
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView closeIcon = ViewBindings.findChildViewById(root, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The progress bar must exist, so a layout without it makes inflate throw, even though
            // the binding keeps no reference to it.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            return new LoginFlowControllerBinding((ConstraintLayout) root, closeIcon);
        }
        // This is reached only through a break, with id holding the first ID whose lookup returned
        // null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
