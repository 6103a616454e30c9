/*
 * Supplies one shared function object that does nothing and returns Unit.
 */
package media.preview.listeners

// No-op action handed to the retry footer.
internal object UnitProvider : Function0<Unit> {
    override fun invoke() = Unit
}
