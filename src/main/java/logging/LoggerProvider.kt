/*
 * Holds the component's Logger so that it is handed on as one binding (app.factory.ComponentProvider, kind 9).
 */
package logging

class LoggerProvider(val logger: Logger)
