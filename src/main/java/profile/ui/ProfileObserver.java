/*
 * Reacts to observed updates for ProfileFragment, picking its behaviour from the type fixed at
 * construction. For login-state events it switches the fragment's permission stub to a logged-in
 * or logged-out layout and fills the inflated views. It also hides the extra stub spacer and shows
 * or hides the logout row with its divider. For logged-in users it additionally starts a
 * premium-status check on the view model. For boolean updates it toggles the post-job item's new
 * tag. Every branch reads profileFragment.binding, so values must only arrive while that binding
 * is set; a null binding ends in a throw.
 */
package profile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import event.Event;
import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.ImageLoaderDefaults;
import app.observers.ClickDispatcher2;
import app.observers.ViewClickListener;
import app.settings.MainScreenBinding;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.profile.ui.profile.ProfileFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

// Type 0 observes the login state, any other type the visibility of the "new" tag on the post-job item.
public final class ProfileObserver implements Observer {
    /**
     * Selects the branch taken in onChanged and never changes afterwards, so one instance only
     * ever handles one kind of value.
     */
    public final int type;
    /**
     * Fragment whose binding, context, view and view model every branch reads or updates.
     */
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment fragment2, int i) {
        this.type = i;
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        // Visibility for the new tag; stays View.VISIBLE unless the default branch receives
        // false.
        int newTagVisibility = View.VISIBLE;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                Event event = (Event) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The payload comes from getContentIfNotHandled(); a null result, or a state that is neither LoggedIn
                // nor LoggedOut, leaves the screen unchanged.
                ProfileViewModel2.LoginState loginState = (ProfileViewModel2.LoginState) event.getContentIfNotHandled();
                if (loginState != null) {
                    if (loginState instanceof ProfileViewModel2.LoginState.LoggedInUser) {
                        ProfileViewModel2.LoginState.LoggedInUser loggedIn = (ProfileViewModel2.LoginState.LoggedInUser) loginState;
                        MainScreenBinding binding = profileFragment.binding;
                        if (binding != null) {
                            // A null stub skips the layout swap, the spacer and the logout row,
                            // yet a LoggedIn state still reaches the premium check below.
                            ViewStub viewStub = binding.permissionStub.getViewStub();
                            if (viewStub != null) {
                                // A ViewStub can inflate only once, so comparing the layout id
                                // stops a repeated LoggedIn event from inflating again; name,
                                // number, image and click handler are set only on that first
                                // inflation.
                                if (viewStub.getLayoutResource() != R.layout.content_user_logged_in) {
                                    viewStub.setLayoutResource(R.layout.content_user_logged_in);
                                    View inflate = viewStub.inflate();
                                    CharSequence charSequence = loggedIn.getName();
                                    // Falls back to the welcome label when the name is null or
                                    // empty, e.g. a name of "" shows label_welcome instead of a
                                    // blank line.
                                    if ((charSequence == null || charSequence.length() == 0 ? 1 : 0) != 0) {
                                        charSequence = profileFragment.requireContext().getString(R.string.label_welcome);
                                    }
                                    Intrinsics.checkNotNullExpressionValue(charSequence, "if (loginState.name.isNu\u2026nState.name\n            }");
                                    // The name and mobile fields are null-checked, so a layout
                                    // without them just skips that text.
                                    TextView textView = (TextView) inflate.findViewById(R.id.name_text_view);
                                    if (textView != null) {
                                        textView.setText(charSequence);
                                    }
                                    TextView textView2 = (TextView) inflate.findViewById(R.id.mobile_text_view);
                                    if (textView2 != null) {
                                        textView2.setText(loggedIn.getMsisdn());
                                    }
                                    // The avatar is loaded from the logged-in picture through the
                                    // shared Glide-based loader, using the fragment's
                                    // camImageOptions.
                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.profile_image_view);
                                    GlideImageLoader.Companion factory = GlideImageLoader.Companion;
                                    Context requireContext = profileFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                    GlideImageLoader instance = factory.getInstance(requireContext);
                                    Intrinsics.checkNotNullExpressionValue(imageView, "this");
                                    ImageLoaderDefaults.load(instance, imageView, loggedIn.getPic(), profileFragment.camImageOptions);
                                    ((ConstraintLayout) inflate.findViewById(R.id.layout_login_view)).setOnClickListener(new ViewClickListener(profileFragment, 16));
                                }
                                // The fragment's root view is null before its view exists or after
                                // it is destroyed; in that case the spacer is left as it is.
                                View view = profileFragment.getView();
                                View findViewById = view != null ? view.findViewById(R.id.extra_view_stub_space) : null;
                                if (findViewById != null) {
                                    // The spacer stops taking layout space.
                                    findViewById.setVisibility(View.GONE);
                                }
                                MainScreenBinding binding2 = profileFragment.binding;
                                if (binding2 != null) {
                                    // Logout text and divider become visible
                                    // only for LoggedIn; the LoggedOut branch sets both to GONE.
                                    View view2 = binding2.textViewLogout;
                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.textViewLogout");
                                    view2.setVisibility(View.VISIBLE);
                                    MainScreenBinding binding3 = profileFragment.binding;
                                    if (binding3 != null) {
                                        View view3 = binding3.viewLogoutDivider;
                                        Intrinsics.checkNotNullExpressionValue(view3, "binding.viewLogoutDivider");
                                        view3.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            // Runs on every LoggedIn event, including repeats where the stub was
                            // already inflated, handing CheckPremiumStatusCoroutine and the view
                            // model's scope to BuildersKt.launch.
                            ProfileViewModel2 viewModel = profileFragment.getViewModel();
                            viewModel.getClass();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CheckPremiumStatusCoroutine(viewModel).run(continuation));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (loginState instanceof ProfileViewModel2.LoginState.LoggedOut) {
                        MainScreenBinding binding4 = profileFragment.binding;
                        if (binding4 != null) {
                            ViewStub viewStub2 = binding4.permissionStub.getViewStub();
                            if (viewStub2 != null) {
                                // Same one-time inflation guard as the logged-in branch, keyed on
                                // the logged-out layout; the login button gets its click handler
                                // only on that first inflation.
                                if (viewStub2.getLayoutResource() != R.layout.content_user_not_logged_in) {
                                    viewStub2.setLayoutResource(R.layout.content_user_not_logged_in);
                                    Button button = (Button) viewStub2.inflate().findViewById(R.id.btn_login);
                                    if (button != null) {
                                        button.setOnClickListener(new ClickDispatcher2(profileFragment, 17));
                                    }
                                }
                                View view4 = profileFragment.getView();
                                View findViewById2 = view4 != null ? view4.findViewById(R.id.extra_view_stub_space) : null;
                                if (findViewById2 != null) {
                                    findViewById2.setVisibility(View.GONE);
                                }
                                MainScreenBinding binding5 = profileFragment.binding;
                                if (binding5 != null) {
                                    View view5 = binding5.textViewLogout;
                                    Intrinsics.checkNotNullExpressionValue(view5, "binding.textViewLogout");
                                    view5.setVisibility(View.GONE);
                                    MainScreenBinding binding6 = profileFragment.binding;
                                    if (binding6 != null) {
                                        View view6 = binding6.viewLogoutDivider;
                                        Intrinsics.checkNotNullExpressionValue(view6, "binding.viewLogoutDivider");
                                        view6.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            default:
                // obj is the new-tag flag here: true keeps newTagVisibility at View.VISIBLE so the tag
                // shows, false sets View.GONE.
                Boolean bool = (Boolean) obj;
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                MainScreenBinding binding7 = profileFragment.binding;
                if (binding7 != null) {
                    View view7 = binding7.layoutPostJobItem.textNewTag;
                    Intrinsics.checkNotNullExpressionValue(view7, "binding.layoutPostJobItem.textNewTag");
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (!bool.booleanValue()) {
                        newTagVisibility = View.GONE;
                    }
                    view7.setVisibility(newTagVisibility);
                    return;
                }
                // Reached only when binding is null; the update ends in a throw instead of being
                // ignored.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
