/*
 * Stand-in for the Play services measurement flag registry: a lists the registered flag
 * suppliers. Nothing registers any here, so it stays empty.
 */
package wo;

import java.util.Collections;
import java.util.List;

public final class o2_2 {
    public static final List a = Collections.emptyList();
}
