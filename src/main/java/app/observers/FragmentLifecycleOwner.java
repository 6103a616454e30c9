/*
 * Exposes an EpaperImagePagerFragment's own lifecycle, not its view lifecycle, as a standalone
 * LifecycleOwner for observers to bind to.
 */
package app.observers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLifecycleOwner implements LifecycleOwner {
    public final EpaperImagePagerFragment fragment;

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        Fragment fragment = this.fragment;
        EpaperImagePagerFragment.Companion companion = EpaperImagePagerFragment.Companion;
        // A null fragment is accepted by the constructor and only throws at the first lifecycle
        // lookup.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        return fragment.getLifecycle();
    }

    public FragmentLifecycleOwner(EpaperImagePagerFragment fragment) {
        this.fragment = fragment;
    }
}
