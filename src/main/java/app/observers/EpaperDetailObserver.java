/*
 * Handles LiveData emissions for the e-paper detail fragment. One class serves two streams, and
 * the kind passed to the constructor picks which one. With kind 0, the emitted list replaces the
 * fragment's editions, the pager adapter is told to refresh, and the floating action button is
 * shown. Any other kind expects an Event wrapping a PermissionState and shows a short toast chosen
 * by its type. Both paths read fields of the fragment directly. If the adapter or binding is still
 * null when a list arrives, the call ends by throwing.
 */
package app.observers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import com.bhaskar.divyamarathi.R;
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.databinding2.ImageViewerBinding;
import app.epaper.imagedownload.PermissionState;
import event.Event;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Observer shared by the e-paper detail screen: kind 0 receives the edition pages,
 * any other kind receives storage permission results.
 */
public final class EpaperDetailObserver implements Observer {
    /**
     * Fixed at construction, so one instance only ever handles one of the two streams.
     */
    public final int kind;
    public final EpaperDetailFragment fragment;

    public EpaperDetailObserver(EpaperDetailFragment epaperDetailFragment, int i) {
        this.kind = i;
        this.fragment = epaperDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EpaperDetailFragment epaperDetailFragment = this.fragment;
                List list = (List) obj;
                int i = EpaperDetailFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(epaperDetailFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The stored editions are the emitted list passed through CollectionsKt.toMutableList, not the list
                // itself. They are assigned before the refresh below so the pager reads the new
                // data.
                epaperDetailFragment.editions = kotlin.collections.CollectionsKt.toMutableList(list);
                PagerAdapter pagerAdapter = epaperDetailFragment.pagerAdapter;
                // If the adapter is null, the editions have already been replaced, but the throw
                // leaves the pager and the button untouched.
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                pagerAdapter.notifyDataSetChanged();
                ImageViewerBinding imageViewerBinding = epaperDetailFragment.binding;
                if (imageViewerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FloatingActionButton floatingActionButton = imageViewerBinding.fab;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.fabCrop");
                // The button appears after the first emission, even an empty
                // one, and nothing in this class hides it again.
                floatingActionButton.setVisibility(View.VISIBLE);
                return;
            default:
                EpaperDetailFragment epaperDetailFragment2 = this.fragment;
                Event event = (Event) obj;
                int i2 = EpaperDetailFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(epaperDetailFragment2, "this$0");
                PermissionState permissionState = (PermissionState) event.getContent();
                // A null content shows no toast at all.
                if (permissionState != null) {
                    int type = permissionState.getType();
                    // Type 1 shows the storage denied message and type 2 the never ask again
                    // message, both with duration 0, the short toast length. Any other type
                    // returns without showing anything.
                    if (type == 1) {
                        Toast.makeText(epaperDetailFragment2.requireContext(), R.string.permission_storage_denied, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (type != 2) {
                        return;
                    } else {
                        Toast.makeText(epaperDetailFragment2.requireContext(), R.string.permission_storage_never_ask_again, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
