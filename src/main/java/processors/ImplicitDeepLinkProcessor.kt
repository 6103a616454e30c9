/*
 * The processor of the old app's implicit newsapp:// links; PrimaryDeepLinkHandler ports them to
 * dbapp:// itself.
 */
package processors

class ImplicitDeepLinkProcessor
