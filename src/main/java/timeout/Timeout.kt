package timeout

/**
 * Overrides the `read`, `write` and `connect` timeout of the annotated request function with
 * the given [TimeoutPreset].
 *
 * Note that `read`, `write`, and `connect` timeout will be the same.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val timeout: TimeoutPreset)
