/*
 * A marker subtype of Component that adds no members.
 */
package app.uicomponents

interface ContentComponent : Component
