/*
 * Supplies PostJobFlags: get() fetches them from the component's getSensor(), passes them to r_2.m
 * and returns them as Object.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.postjob.flags.PostJobFlags;
import app.util2.r_2;
import jv.a_2;

public final class PostJobFlagsProvider implements a_2 {
    public final AppComponent source;

    public PostJobFlagsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        PostJobFlags postJobFlags = source.getSensor();
        r_2.m(postJobFlags);
        return postJobFlags;
    }
}
