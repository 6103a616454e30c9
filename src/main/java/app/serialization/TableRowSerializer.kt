/*
 * The SerializerFactory behind TableComponentType: a table row's "type" is "single" or "grouped".
 */
package app.serialization

import app.markup.render.SerializerFactory
import app.uicomponents.TableComponent
import com.valbeto.libraries.uicomponents.models.GroupedRow
import com.valbeto.libraries.uicomponents.models.SingleRow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * Like ComponentTypeResolver, it keeps a read lookup and a write lookup, and the two must agree on
 * the same two row classes.
 */
class TableRowSerializer : SerializerFactory<TableComponent> {

    /**
     * Only the exact name "grouped" yields GroupedRow. "single", an empty name and any unknown
     * name all read as SingleRow.
     */
    override fun getDeserializer(className: String): DeserializationStrategy<TableComponent> =
        if (className == "grouped") GroupedRow.serializer() else SingleRow.serializer()

    /**
     * Any value that is not a GroupedRow is written with SingleRow's serializer. The cast is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSerializer(value: TableComponent): SerializationStrategy<TableComponent> =
        (if (value is GroupedRow) GroupedRow.serializer() else SingleRow.serializer()) as SerializationStrategy<TableComponent>
}
