/*
 * Builds a new u_2 on every a_6() call from nine injected providers. The store, config, settings,
 * status and utility values are read with a_6() at that moment, and the context comes from
 * o2_2.b(). The session provider and both executor providers are passed through mq.v_2.b instead
 * of being read with a_6().
 */
package app.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements mq.w_2 {
    public final mq.w_2<Executor> backgroundExecutorProvider;
    public final mq.w_2<Context> contextProvider;
    public final mq.w_2<q0_2> configProvider;
    public final mq.w_2<h0_2> statusProvider;
    public final mq.w_2<e1_2> storeProvider;
    public final mq.w_2<q2_2> sessionProvider;
    public final mq.w_2<t0_2> settingsProvider;
    public final mq.w_2<Executor> ioExecutorProvider;
    public final mq.w_2<t1_2> utilityProvider;

    @Override
    public final Object a_6() {
        // The argument order must match u_2's constructor: context, store, config, session,
        // settings, status, io executor, background executor, utility. The two executor providers
        // share a type, so swapping them would still compile.
        return new u_2(((o2_2) this.contextProvider).b(), (e1_2)this.storeProvider.a_6(), (q0_2)this.configProvider
                .a_6(), mq.v_2.b(this.sessionProvider), (t0_2)this.settingsProvider.a_6(), (h0_2)this.statusProvider
                .a_6(), mq.v_2.b(this.ioExecutorProvider), mq.v_2.b(this.backgroundExecutorProvider), (t1_2)this
                .utilityProvider.a_6());
    }

    /**
     * The context provider must be an o2_2, because a_6() casts the stored field back to that
     * type.
     */
    public ServiceFactory(o2_2 contextProvider, mq.w_2 storeProvider, mq.w_2 configProvider, mq.u_2 sessionProvider, mq.w_2 settingsProvider, mq.w_2 statusProvider, mq.w_2 ioExecutorProvider, mq.w_2 backgroundExecutorProvider, mq.w_2 utilityProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.statusProvider = statusProvider;
        this.ioExecutorProvider = ioExecutorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.utilityProvider = utilityProvider;
    }
}
