/*
 * Resolves the single content type "tabular_charts" to its widget serializer in both directions.
 * It also supplies a default value taken from the app's service registry. Any other discriminator
 * or value type throws NoWhenBranchMatchedException, and WidgetSerializer lets that exception
 * propagate.
 */
package app.widget3

import com.valbeto.libraries.widget.widgettypes.TabularChartWidget
import contenttype.ContentType
import kotlinx.serialization.KSerializer
import app.services.AppServices
import app.count.CountProvider

object TabularChartResolver : WidgetTypeResolver<ContentType>, CountProvider {
    /**
     * Returns the current value held by the tabular-charts service.
     */
    override fun provide(): Any? {
        return AppServices.instance.get().value()
    }

    override fun getDeserializer(classDiscriminator: String): KSerializer<out ContentType> {
        return when (classDiscriminator) {
            "tabular_charts" -> TabularChartWidget.serializer()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getSerializer(obj: ContentType): KSerializer<out ContentType> {
        // Matching uses the value's own type field, not its class, so a value with any other type
        // string throws even if its class would fit.
        return when (obj.type) {
            "tabular_charts" -> TabularChartWidget.serializer()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
