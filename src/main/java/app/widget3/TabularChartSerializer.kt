/*
 * Binds WidgetSerializer to TabularChartResolver, giving a ready-made serializer for tabular-chart
 * content.
 */
package app.widget3

import contenttype.ContentType

object TabularChartSerializer : WidgetSerializer<ContentType>(TabularChartResolver)
