/*
 * The module that AppServiceFactory 9 takes for the video detail preferences; it keeps no state.
 */
package app.core

class CoreModule
