/*
 * Keeps registrations in one untyped list that callers fill and read.
 */
package registry;

import java.util.ArrayList;

public final class DataFetcherRegistry {
	public final ArrayList entries = new ArrayList();
}
