/*
 * Holds two values, le and its source leSource, together as one immutable pair.
 */
package pairs

import okhttp3.Request
import okhttp3.Response

class SourcePair(
    val le: Request,
    val leSource: Response
)
