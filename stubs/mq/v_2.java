/*
 * Stand-in for Play Core's internal caching provider: b(provider) wraps a provider so that its
 * value is made once, on first use, and then kept.
 */
package mq;

public final class v_2<T> implements w_2<T> {
    private final w_2<T> provider;
    private T value;
    private boolean made;

    private v_2(w_2<T> provider) {
        this.provider = provider;
    }

    public static <T> v_2<T> b(w_2<T> provider) {
        if (provider instanceof v_2) {
            return (v_2<T>) provider;
        }
        return new v_2<>(provider);
    }

    @Override
    public synchronized T a_6() {
        if (!made) {
            value = provider.a_6();
            made = true;
        }
        return value;
    }
}
