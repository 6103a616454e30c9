/*
 * The processor of Branch links (the dbbranch: URI with the referring params); PrimaryDeepLinkHandler
 * reads their db_metadata itself.
 */
package branchlink

class BranchDeepLinkProcessor {
    companion object {
        /**
         * A name as the source that a screen reports and hands on (the English name of the home
         * pager's current category): its letters and digits, words joined by single spaces; none is "".
         */
        @JvmStatic
        fun sanitizeSource(name: String?): String =
            name.orEmpty().replace(Regex("[^\\p{L}\\p{N}]+"), " ").trim()
    }
}
