/*
 * Rebuilds the crop fragment's arguments from the Bundle made by
 * EpaperDirections.ActionDetailToCrop. fromBundle requires name, date, imgage_url, share_url,
 * page_title and ecode. It throws IllegalArgumentException at the first one that is missing or,
 * for strings, null, and type alone is optional with a fallback of 1. The checks run in that fixed
 * order, so a bundle with several problems reports only the earliest.
 */
package app.observers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * type defaults to 1 in both this constructor and fromBundle, while ecode has no default and must
 * always be supplied.
 */
data class EpaperCropFragmentArgs(
    val name: String,
    val date: String,
    val imgageUrl: String,
    val shareUrl: String,
    val pageTitle: String,
    val ecode: Int,
    val type: Int = 1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpaperCropFragmentArgs {
            // Sets the loader the Bundle uses for parcelled values, changing the caller's Bundle
            // in place.
            bundle.classLoader = EpaperCropFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("name")) {
                throw IllegalArgumentException("Required argument \"name\" is missing" +
                                " and does not have an android:defaultValue")
            } else {
                val name = bundle.getString("name")
                        ?: throw IllegalArgumentException("Argument " +
                                "\"name\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("date")) {
                    throw IllegalArgumentException(
                            "Required argument \"date\" is missing and does not" +
                                    " have an android:defaultValue"
                    )
                } else {
                    val date = bundle.getString("date") ?:
                    throw IllegalArgumentException("Argument" +
                                    " \"date\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("imgage_url")) {
                        throw IllegalArgumentException(
                                "Required argument \"imgage_url\" is missing and does not " +
                                        "have an android:defaultValue"
                        )
                    } else {
                        val imgageUrl = bundle.getString("imgage_url")
                            ?: throw IllegalArgumentException("Argument " +
                                    "\"imgage_url\" is marked as non-null" +
                                    " but was passed a null value."
                            )

                        if (!bundle.containsKey("share_url")) {
                            throw IllegalArgumentException(
                                    "Required argument \"share_url\" is missing and does not " +
                                            "have an android:defaultValue"
                            )
                        } else {
                            // The local names are crossed with the keys: pageTitle holds the
                            // share_url value, and shareUrl below holds the page_title value. The
                            // positional constructor call undoes this.
                            val pageTitle = bundle.getString("share_url")
                                    ?: throw IllegalArgumentException(
                                            "Argument \"share_url\"" +
                                                    " is marked as non-null but was passed a null value."
                                    )
                            // Unlike the other checks this is a plain if without else. The throw
                            // still ends the method, so page_title is read below only when the key
                            // exists.
                            if (!bundle.containsKey("page_title")) {
                                throw IllegalArgumentException(
                                    "Required argument \"page_title\" is missing and"
                                            +
                                            " does not have an android:defaultValue"
                                )
                            }

                            val shareUrl = bundle.getString("page_title")
                                ?: throw IllegalArgumentException("Argument \"page_title\" is marked " +
                                        "as non-null but was passed a null value.")

                            // The containsKey check matters here because Bundle.getInt returns 0
                            // for a missing key, but the default must be 1.
                            val type = if (bundle.containsKey("type")) {
                                bundle.getInt("type") } else {
                                1
                            }

                            if(!bundle.containsKey("ecode")) {
                                throw IllegalArgumentException(
                                    "Required argument \"ecode\" is missing and does not have an android:defaultValue"
                                )
                            } else {
                                // getInt cannot return null, so no null check follows; a present
                                // ecode that is not an int reads as 0.
                                val ecode = bundle.getInt("ecode")
                                // Positions map to name, date, imgageUrl, shareUrl, pageTitle. The
                                // share_url value held in the local pageTitle therefore lands in
                                // the shareUrl property, and page_title lands in pageTitle.
                                return EpaperCropFragmentArgs(
                                    name, date, imgageUrl, pageTitle,
                                    shareUrl, ecode, type
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
