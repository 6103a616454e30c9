/*
 * Stand-in for Play Core's internal provider whose value is set once after it is built, which
 * breaks a dependency cycle: a_6() fails until b(provider) has been called.
 */
package mq;

public final class u_2<T> implements w_2<T> {
    private w_2<T> provider;

    public void b(w_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T a_6() {
        if (provider == null) {
            throw new IllegalStateException("Provider not set");
        }
        return provider.a_6();
    }
}
