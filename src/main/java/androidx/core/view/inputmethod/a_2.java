/*
 * Bundles several single-method callbacks into one class: the interface method a caller invokes
 * decides which role an instance plays, and kind picks a branch only inside then and
 * onMenuItemClick. Every role reads the same target object, cast to the type that role needs, so a
 * target of the wrong type fails with ClassCastException when the callback runs. The task
 * continuation either copies a finished task's outcome into a TaskCompletionSource or turns a registration
 * response Bundle into a string. The other roles hand a playback error, committed input content, a
 * fragment result, a toolbar click or an executable task to the target.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.ErrorMessageProvider;
import androidx.media3.common.PlaybackException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import notification.tracking.NotificationEvents;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.mediapreview.ui.MediaPreviewImageFragment;
import com.valbeto.features.mediapreview.ui.MediaPreviewVideoFragment;
import com.valbeto.features.newsfeed.feed.ui.NewsSubCategoryFeedFragment;
import com.valbeto.libraries.actions.data.MediaPreviewImageDeepLinkData;
import com.valbeto.libraries.actions.data.ShareDeepLinkData;
import com.valbeto.ui.MainActivity;

import timber.log.Timber;

import fs.RegistrationClient;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import hr.BackgroundExecutors;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.home.HomeViewModel;

import jn.ExecutableTask;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import mediabinding.PlayerScreenBinding;

import media.preview.listeners.MediaPreviewImageViewModel;
import media.preview.listeners.ShareMediaImageCoroutineKt;

import app.share.ShareData;

import kotlin.jvm.internal.Intrinsics;

public final class a_2
        implements InputConnectionCompat.OnCommitContentListener,
        Toolbar.OnMenuItemClickListener,
        ErrorMessageProvider,
        FragmentResultListener,
        SynchronizationGuard.CriticalSection,
        Continuation {

    /**
     * Read only by then (7 against every other value) and onMenuItemClick (1 against every
     * other value); the remaining callbacks behave the same for any kind.
     */
    public final int kind;
    /**
     * Cast again in each callback, so its runtime type must match the role the instance is
     * registered for, for example MainActivity for onFragmentResult or TaskCompletionSource when kind is 7.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Any Throwable, including the checked IOExceptions thrown below, passes through
        // sneakyThrow, so it leaves this method unchanged even though none is declared.
        try {
            switch (this.kind) {
                case 7:
                    final TaskCompletionSource taskSource = (TaskCompletionSource) this.target;
                    ExecutorService executor = BackgroundExecutors.executor;
                    // Mirrors the finished task into the source: a successful result is set as-is,
                    // otherwise the task's exception is set; either way the method then returns
                    // null.
                    if (task.isSuccessful()) {
                        taskSource.setResult(task.getResult());
                        break;
                    } else {
                        Exception exception = task.getException();
                        // A task that is neither successful nor carrying an exception stops here
                        // with NullPointerException instead of completing the source with null.
                        Objects.requireNonNull(exception);
                        taskSource.setException(exception);
                        break;
                    }
                default:
                    RegistrationClient registrationClient = (RegistrationClient) this.target;
                    // getClass() dereferences the target, so a null target fails here with
                    // NullPointerException before the task is read.
                    registrationClient.getClass();
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle != null) {
                        String string = bundle.getString("registration_id");
                        // A registration_id wins, else an unregistered value is returned; for
                        // example a Bundle holding only unregistered="x" returns "x". The error
                        // key is read only when both are absent.
                        if (string == null && (string = bundle.getString("unregistered")) == null) {
                            String string2 = bundle.getString("error");
                            // "RST" is replaced by INSTANCE_ID_RESET, while any other error text
                            // becomes the IOException message as it stands; e.g. error="TIMEOUT"
                            // throws IOException("TIMEOUT").
                            if ("RST".equals(string2)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (string2 != null) {
                                throw new IOException(string2);
                            }
                            // A non-null Bundle with none of the three keys is logged with a stack
                            // trace and then reported the same way as a missing Bundle.
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        return string;
                    }
                    // A null Bundle never reaches the key checks and fails with
                    // SERVICE_NOT_AVAILABLE.
                    throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // androidx.media3.common.ErrorMessageProvider
    public final Pair getErrorMessage(Throwable th) {
        MediaPreviewVideoFragment mediaPreviewVideoFragment = (MediaPreviewVideoFragment) this.target;
        // The cast assumes only PlaybackException arrives here; any other Throwable fails with
        // ClassCastException.
        PlaybackException playbackException = (PlaybackException) th;
        Intrinsics.checkNotNullParameter(mediaPreviewVideoFragment, "this$0");
        Intrinsics.checkNotNullParameter(playbackException, "it");
        Integer errorCode = playbackException.errorCode;
        PlayerScreenBinding binding = mediaPreviewVideoFragment.binding;
        // checkNotNull throws if binding is null, so this callback relies on the binding still
        // being set when the player reports an error.
        Intrinsics.checkNotNull(binding);
        // The message is always the same localized no-data string; only the first element, the
        // exception's errorCode, differs between errors.
        Pair<Integer, String> pair = new Pair<>(errorCode, binding.playerView.getContext().getString(R.string.no_data_error_msg_video_preview));
        return pair;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Hands the committed content to the target View's receiver as an input-method payload
        // (the work of androidx's own listener, whose method is private there), after taking the
        // read permission the flags ask for; true when the receiver took all of it.
        if ((i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        android.content.ClipData clip = new android.content.ClipData(inputContentInfoCompat.getDescription(), new android.content.ClipData.Item(inputContentInfoCompat.getContentUri()));
        return androidx.core.view.ViewCompat.performReceiveContent((View) this.target, new androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        MainActivity mainActivity = (MainActivity) this.target;
        int i = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "requestKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The debug line is written only when the logger level is above 0.
        if (Timber.treeCount() > 0) {
            Timber.log(2, (Throwable) null, "HOME RESULT : child");
        }
        HomeViewModel mainViewModel = mainActivity.getMainViewModel();
        mainViewModel.getClass();
        // The consent check is launched in the view model's scope, so this method returns before
        // it finishes; requestKey and bundle are null-checked but otherwise unused.
        mainViewModel.gdprInitCall();
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 1: {
                // Only the share menu item is handled; any other item id leaves handled false and
                // the method returns false.
                MediaPreviewImageFragment mediaPreviewImageFragment = (MediaPreviewImageFragment) this.target;
                Intrinsics.checkNotNullParameter(mediaPreviewImageFragment, "this$0");
                int itemId = menuItem.getItemId();
                boolean handled = false;
                if (itemId == R.id.action_media_preview_share) {
                    MediaPreviewImageDeepLinkData imageDeepLinkData = mediaPreviewImageFragment.imageDeepLinkData;
                    // imageDeepLinkData is a late-initialized property: reading it before it is
                    // set throws instead of yielding null, and it is checked again below because
                    // it is read a second time.
                    if (imageDeepLinkData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageDeepLinkData");
                        throw null;
                    }
                    ShareDeepLinkData shareDeepLinkData = imageDeepLinkData.getShare();
                    // The share text combines the deep link's text and url with the image's category
                    // via NotificationEvents.buildShareMessage; the image URL comes from the deep link
                    // and the third ShareData argument is null.
                    ShareData shareData = new ShareData(NotificationEvents.INSTANCE.buildShareMessage(shareDeepLinkData.getText(), shareDeepLinkData.getUrl(), imageDeepLinkData.getCategoryName()), imageDeepLinkData.getImageUrl(), null);
                    MediaPreviewImageViewModel viewModel = mediaPreviewImageFragment.getViewModel();
                    MediaPreviewImageDeepLinkData deepLinkData = mediaPreviewImageFragment.imageDeepLinkData;
                    if (deepLinkData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageDeepLinkData");
                        throw null;
                    }
                    viewModel.getClass();
                    // Sharing runs in a coroutine in the view model's scope, so true is returned
                    // as soon as it is launched, not when sharing finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareMediaImageCoroutineKt.shareMediaImage(viewModel, shareData, deepLinkData, continuation));
                    handled = true;
                }
                return handled;
            }
            default:
                // Every kind other than 1, including 0, treats target as a
                // NewsSubCategoryFeedFragment and returns whatever its click handler returns.
                return NewsSubCategoryFeedFragment.onToolbarMenuItemClick((NewsSubCategoryFeedFragment) this.target, menuItem);
        }
    }

    @Override
    public final Object execute() {
        // Runs the target task directly on the calling thread and returns its value unchanged.
        return ((ExecutableTask) this.target).run();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
