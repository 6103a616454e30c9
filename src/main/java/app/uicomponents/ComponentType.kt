/*
 * A serializer object for Component values, built on a ComponentTypeResolver.
 */
package app.uicomponents

import app.serialization.ComponentTypeResolver
import app.serialization.UiComponentSerializer

object ComponentType :
    UiComponentSerializer<Component>(
        ComponentTypeResolver()
    )
