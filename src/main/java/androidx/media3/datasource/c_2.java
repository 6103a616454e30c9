/*
 * Builds a component on each get() call according to kind: 0 returns DataSourceBitmapLoader.a(),
 * and every other value returns a new DefaultLoadControl.
 */
package androidx.media3.datasource;

import androidx.media3.exoplayer.DefaultLoadControl;

import com.google.common.base.Supplier;

public final class c_2 implements Supplier {

    public final int kind;

    public c_2(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.a();
            default:
                return new DefaultLoadControl();
        }
    }
}
