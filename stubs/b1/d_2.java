/*
 * Stand-in for CleverTap's "eraseStoredConfigs" job of a product-config controller: it erases the
 * stored configs through the controller's reset.
 */
package b1;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    private final o0.o_2.ProductConfig productConfig;

    public d_2(o0.o_2.ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    @Override
    public Void call() {
        productConfig.controller.reset();
        return null;
    }
}
