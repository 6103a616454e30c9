/*
 * The logger that a component's log binding hands on; its callers take it only to wrap it in a
 * LoggerProvider.
 */
package logging

class Logger
