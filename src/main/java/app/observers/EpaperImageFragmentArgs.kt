/*
 * Holds the arguments passed to the image fragment and rebuilds them from a navigation Bundle.
 * fromBundle checks the required keys in a fixed order: name, date, imgage_url, share_url,
 * share_img_url. It throws IllegalArgumentException for the first key that is absent or null and
 * stops there. no_of_pages and page_number are optional ints that fall back to 0. The keys are
 * snake_case forms of the property names and must match what the sender stored.
 */
package app.observers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * noOfPages and pageNumber default to 0 here, the same fallback fromBundle uses when their keys
 * are absent.
 */
data class EpaperImageFragmentArgs(
    val name: String,
    val date: String,
    val imgageUrl: String,
    val shareUrl: String,
    val shareImgUrl: String,
    val noOfPages: Int = 0,
    val pageNumber: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpaperImageFragmentArgs {
            // Sets the loader the Bundle uses for parcelled values; this changes the caller's
            // Bundle in place.
            bundle.classLoader = EpaperImageFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("name")) {
                throw IllegalArgumentException(
                        "Required argument \"name\" is missing" +
                                " and does not have an android:defaultValue"
                )
            } else {
                // The two optional ints are read before any required check. Any value present,
                // even a negative one, is taken without a range check.
                val noOfPages = if (bundle.containsKey("no_of_pages")) {
                    bundle.getInt("no_of_pages")
                } else {
                    0
                }
                val pageNumber = if (bundle.containsKey("page_number")) {
                    bundle.getInt("page_number")
                } else {
                    0
                }
                // containsKey passes for a key mapped to null, and Bundle.getString also returns
                // null when the key holds a non-String value. This throw therefore catches both
                // cases with the non-null message.
                val name = bundle.getString("name")
                    ?: throw IllegalArgumentException(
                        "Argument \"name\" is marked as non-null " +
                                "but was passed a null value."
                    )
                // Each required key is checked in turn, so a bundle missing both date and
                // share_url reports only date.
                if (!bundle.containsKey("date")) {
                    throw IllegalArgumentException(
                        "Required argument \"date\" is missing" +
                                " and does not have an android:defaultValue"
                    )
                } else {
                    val date = bundle.getString("date")
                            ?: throw IllegalArgumentException("Argument " +
                                    "\"date\" is marked as non-null" +
                                    " but was passed a null value.")
                    if (!bundle.containsKey("imgage_url")) {
                        throw IllegalArgumentException(
                                "Required argument \"imgage_url\" is missing" +
                                        " and does not have an android:defaultValue"
                        )
                    } else {
                        val imgageUrl = bundle.getString("imgage_url")
                        // Same rule as the elvis throws above, written as an if chain: a key that
                        // is present but holds a null value throws.
                        if (imgageUrl == null) {
                            throw IllegalArgumentException(
                                    "Argument " +
                                            "\"imgage_url\" is" +
                                            " marked as non-null but was passed a null value."
                            )
                        } else if (!bundle.containsKey("share_url")) {
                            throw IllegalArgumentException(
                                    "Required argument \"share_url\" is missing" +
                                            " and does not have an android:defaultValue"
                            )
                        } else {

                            val shareUrl = bundle.getString("share_url")
                            if (shareUrl != null) {
                                if (bundle.containsKey("share_img_url")) {
                                    val shareImgUrl = bundle.getString("share_img_url")
                                    if(shareImgUrl != null) {
                                        // Reached only when all five required strings are present
                                        // and non-null; the optional ints read earlier are passed
                                        // through unchanged.
                                        return EpaperImageFragmentArgs(
                                            name,
                                            date,
                                            imgageUrl,
                                            shareUrl,
                                            shareImgUrl,
                                            noOfPages,
                                            pageNumber
                                        )
                                    } else {
                                        throw IllegalArgumentException(
                                            "Argument \"share_img_url\"" +
                                                    " is marked as non-null but was passed a null value."
                                        )
                                    }
                                } else {
                                    throw IllegalArgumentException(
                                            "Required argument \"share_img_url\" is missing and" +
                                                    " does not have an android:defaultValue"
                                    )
                                }
                            } else {
                                throw IllegalArgumentException("Argument \"share_url\"" +
                                        " is marked as non-null but was passed a null value.")
                            }
                        }
                    }
                }
            }
        }
    }
}
