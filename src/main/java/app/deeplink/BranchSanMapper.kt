/*
 * The mapper of Branch's self-attributing-network (SAN) install data that DeferredDeeplinkHandleUseCase
 * takes; the use case reads the ad network's fields itself, so it calls no member of it.
 */
package app.deeplink

class BranchSanMapper
