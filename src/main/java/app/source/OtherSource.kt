package app.source

/**
 * Other source
 */
class OtherSource : SourceBase()
