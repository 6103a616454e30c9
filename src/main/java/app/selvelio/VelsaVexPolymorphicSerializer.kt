/*
 * Maps card layouts to concrete card serializers in two directions. When encoding, the layout's
 * count picks type 1, type 2 or the default card. When decoding, the discriminator string picks
 * among the same three. Count 1 and "layout_1" resolve to the same serializer, as do count 2 and
 * "layout_2". The companion holds shared instances, two named descriptor markers, two name tables
 * aligned by index, and a date parser exposed as a static.
 */
package app.selvelio

import android.util.Log
import app.count.CountProvider
import app.count.Defaults
import app.counting.ItemCounter as VelsaVexLayout
import timber.log.Timber
import migration.MigrationHolder
import app.serialization.DescriptorMarker
import app.services.AppServices
import com.valbeto.libraries.velsavex.model.cardtype.DefaultVelsaVex
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType1
import com.valbeto.libraries.velsavex.model.cardtype.VelsaVexType2
import kotlinx.serialization.KSerializer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Resolves the serializer of a [VelsaVexLayout] from its layout id, or from the
 * "layout_1" / "layout_2" class discriminator. Anything else uses [DefaultVelsaVex].
 */
class VelsaVexPolymorphicSerializer : SelveLioResolver<VelsaVexLayout>,
    CountProvider {

    override fun provide(): Any? {
        @Suppress("UNUSED_VARIABLE")
        val defaults = Defaults.values
        return AppServices.instance.get().value()
    }

    /**
     * The cast throws ClassCastException for a value that is not a VelsaVexLayout. A count of
     * 3, for example, or any value other than 1 and 2, selects DefaultVelsaVex.
     */
    override fun getSerializer(value: Any): KSerializer<out VelsaVexLayout> =
        when ((value as VelsaVexLayout).count()) {
            1 -> VelsaVexType1.serializer()
            2 -> VelsaVexType2.serializer()
            else -> DefaultVelsaVex.serializer()
        }

    override fun getDeserializer(classDiscriminator: String): KSerializer<out VelsaVexLayout> {
        // Matching is exact and case-sensitive, so "Layout_1" or "layout_3" both fall to
        // DefaultVelsaVex.
        return when (classDiscriminator) {
            "layout_1" -> VelsaVexType1.serializer()
            "layout_2" -> VelsaVexType2.serializer()
            else ->  DefaultVelsaVex.serializer()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = VelsaVexPolymorphicSerializer()

        @JvmField
        val conditionFalseDescriptor = DescriptorMarker("CONDITION_FALSE")

        @JvmField
        val serializersModule = MigrationHolder(7)

        @JvmField
        val listEmptyDescriptor = DescriptorMarker("LIST_EMPTY")

        @JvmField
        val defaultInstance = VelsaVexPolymorphicSerializer()

        /**
         * Full property names, matched by index with [reservedParamAliases]
         */
        @JvmField
        val reservedEventNames = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id",
        )

        /**
         * Short property names, matched by index with [reservedEventNames]
         */
        @JvmField
        val reservedParamAliases = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid",
        )

        @JvmStatic
        fun parseDate(dateStr: String?): Date? {
            // Null and empty input both return null without attempting a parse.
            if (null == dateStr || dateStr.isEmpty()) {
                return null
            }

            var date: Date? = null

            try {
                // A new formatter is made on every call because SimpleDateFormat keeps mutable
                // state. The pattern has no zone or fraction part, and parse(String) stops once
                // the pattern is matched, so text after the seconds is ignored.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                // TimeZone.getTimeZone returns GMT for any id it does not recognise, and the
                // parsed fields are then read in that zone.
                format.timeZone = TimeZone.getTimeZone("ISO")
                date = format.parse(dateStr)
            } catch (e: ParseException) {
                // A ParseException is only logged, so text that cannot be parsed returns null,
                // just like empty input.
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "Date parse exception $e")
                }
            }

            return date
        }
    }
}
