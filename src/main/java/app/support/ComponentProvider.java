/*
 * Supplies one of two objects, chosen by variant. Variant 0 builds a w1_2 from the storage given
 * by the first provider and the second provider passed through mq.v_2.b. Any other variant takes a
 * j2_2 from the first provider and reads a Context from the second, which must then be an o2_2. It
 * calls mq.n_2.a for two asset-pack service components of this package, passes the service to
 * br.a_2.z, and returns it.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;

public final class ComponentProvider implements mq.w_2 {
    public final int variant;
    public final mq.w_2 extractorProvider;
    public final mq.w_2 cachedExecutorServiceProvider;

    public ComponentProvider(mq.w_2 extractorProvider, mq.w_2 cachedExecutorServiceProvider, int variant) {
        this.variant = variant;
        this.extractorProvider = extractorProvider;
        this.cachedExecutorServiceProvider = cachedExecutorServiceProvider;
    }

    @Override
    public final Object a_6() {
        // The second provider's role depends on variant: in case 0 it is handed on, and otherwise
        // it is cast to o2_2 and used as a context source.
        switch (this.variant) {
            case 0:
                x_2 storage = (x_2)this.extractorProvider.a_6();
                return new w1_2(storage, mq.v_2.b(this.cachedExecutorServiceProvider));
            default:
                Object provided = this.extractorProvider.a_6();
                Context context = ((o2_2) this.cachedExecutorServiceProvider).b();
                j2_2 service = (j2_2) provided;
                // Both component names use this app's own package name, so they refer to the
                // services declared by the running app.
                mq.n_2.a(context.getPackageManager(), new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                mq.n_2.a(context.getPackageManager(), new ComponentName(context.getPackageName(),
                                "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                br.a_2.z(service);
                return service;
        }
    }
}
