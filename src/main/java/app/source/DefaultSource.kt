package app.source

/**
 * A default invoking source
 */
object DefaultSource : SourceBase()
