/*
 * The processor of Branch links (the dbbranch: URI with the referring params); PrimaryDeepLinkHandler
 * reads their db_metadata itself.
 */
package branchlink

class BranchDeepLinkProcessor
