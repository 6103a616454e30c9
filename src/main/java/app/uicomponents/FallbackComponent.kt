/*
 * A Component subtype that declares no members of its own.
 */
package app.uicomponents

interface FallbackComponent : Component {

}
