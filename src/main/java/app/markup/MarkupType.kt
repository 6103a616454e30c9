/*
 * Singleton ClassDiscriminatorSerializer for MarkupItem, built from "Markup", a
 * BookmarkListSerializer and "mType".
 */
package app.markup

import app.markup.render.ClassDiscriminatorSerializer

object MarkupType : ClassDiscriminatorSerializer<MarkupItem>(
    "Markup",
    BookmarkListSerializer(),
    "mType"
)
