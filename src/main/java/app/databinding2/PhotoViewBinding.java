/*
 * Base binding for a full-screen photo. It holds the zoomable PhotoView, a progress bar and the
 * toolbar, and exposes photoUrl as a bindable String. No observed fields are declared. setPhotoUrl
 * is abstract, so storing the URL and requesting a rebind are left to the implementation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class PhotoViewBinding extends ViewDataBinding {

    public static final int DEFAULT_BINDING_INDEX = 0;
    @NonNull
    public final PhotoView photoView;

    @Bindable
    public String photoUrl;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialToolbar toolbar;

    public PhotoViewBinding(Object _bindingComponent, View _root, PhotoView photoView, ProgressBar progressBar, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setPhotoUrl(@Nullable String photoUrl);

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.bhaskar.divyamarathi.R.layout.fragment_epaper_image, root, attachToRoot);
    }
}
