/*
 * Serializer for TableComponent rows, selecting the row class from its "type" field.
 */
package app.uicomponents

import app.markup.render.ClassDiscriminatorSerializer
import app.serialization.TableRowSerializer

object TableRowType :
    ClassDiscriminatorSerializer<TableComponent>(
        "TableRow",
        TableRowSerializer(),
        "type"
    )
