/*
 * Unchecked update-flow error that states hand to the view for display.
 */
package app.update2

class UpdateException : RuntimeException {

    constructor(message: String) : super(message, null)

    constructor(message: String, cause: Throwable) : super(message, cause)

}
