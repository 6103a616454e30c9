/*
 * Holds two values, le and its source leSource, together as one immutable pair.
 */
package pairs

import xw.c0_2
import xw.y_2

class SourcePair(
    val le: y_2,
    val leSource: c0_2
)
