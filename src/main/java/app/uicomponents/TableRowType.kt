package app.uicomponents

import app.markup.render.ClassDiscriminatorSerializer
import app.serialization.TableRowSerializer

object TableComponentType :
    ClassDiscriminatorSerializer<TableComponent>(
        "TableRow",
        TableRowSerializer(),
        "type"
    )
