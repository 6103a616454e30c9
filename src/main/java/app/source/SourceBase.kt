package app.source

/**
 * Represents the invoking source of something
 */
@Suppress("UnnecessaryAbstractClass")
abstract class SourceBase
