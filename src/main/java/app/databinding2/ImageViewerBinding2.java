/*
 * Binds a full-screen photo viewer layout holding a PhotoView, a toolbar and a progress bar, with
 * one bindable String photoUrl. setPhotoUrl marks bit 1 dirty and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock. If either bit was set and the URL is not null,
 * it hands the PhotoView and the current URL to a new LoadImageContinuation, which is passed to
 * BuildersKt.launch.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding6.LoadImageContinuation;
import com.bhaskar.divyamarathi.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ImageViewerBinding2 extends PhotoViewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set; the constructor's invalidateAll then leaves exactly 2, so the first bind
     * always runs the load step.
     */
    public long mDirtyFlags = ((long) -1);

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public ImageViewerBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 the CoordinatorLayout root, 1 the PhotoView, 2 the toolbar and 3 the
        // progress bar; the last two are found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PhotoView) bindings[1], (ProgressBar) bindings[3], (MaterialToolbar) bindings[2]);
        this.photoView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves photoUrl unchanged.
        if (10 == variableId) {
            setPhotoUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPhotoUrl(@Nullable String photoUrl) {
        this.photoUrl = photoUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so it holds whatever setPhotoUrl last stored, possibly
        // null.
        String str = this.photoUrl;
        // Loads the image when a URL is set and it changed or on a full rebind.
        if ((j & 3) != 0 && str != null) {
            PhotoView imageView = this.photoView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
            // Each pass with bit 1 or 2 set and a URL present builds a new continuation. For example, setPhotoUrl
            // after the first bind leaves the flags at 1, and 1 & 3 is nonzero, so the new URL is
            // handed over again.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageContinuation(imageView, str, null));
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
