package app.uicomponents

import com.valbeto.libraries.uicomponents.models.Size

interface MediaComponent : Component {
    val title: String
    val subtitle: String
    val size: Size
    var url: String
}
