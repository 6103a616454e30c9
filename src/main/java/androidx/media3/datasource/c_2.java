/*
 * Builds a component on each get() call according to kind: 0 returns DataSourceBitmapLoader.a(),
 * and every other value returns a new DefaultLoadControl.
 */
package androidx.media3.datasource;

import androidx.media3.exoplayer.DefaultLoadControl;

import qq.ComponentSupplier;

public final class c_2 implements ComponentSupplier {

    public final int kind;

    public c_2(int i) {
        this.kind = i;
    }

    @Override // qq.ComponentSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.a();
            default:
                return new DefaultLoadControl();
        }
    }
}
