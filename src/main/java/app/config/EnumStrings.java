/*
 * Maps int codes to fixed strings: categories 1 to 21, sources 1 to 4 and config keys 1 to 6. It
 * also maps a source name back to its code. Any code outside a switch's cases throws
 * NullPointerException through throw null. It also implements create by delegating to
 * FirebaseMessagingRegistrar.a, and adds small string and hash helpers.
 */
package app.config;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import java.util.List;

import wv.j_2;

/**
 * Converts int-backed enum values to strings, plus a few small shared helpers.
 */
public final class EnumStrings implements ComponentFactory {

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseMessagingRegistrar.a(container);
    }

    // Category id to its display name
    public static String categoryName(int category) {
        switch (category) {
            case 1:
                return "Animals & Pet Supplies";

            case 2:
                return "Apparel & Accessories";

            case 3:
                return "Arts & Entertainment";

            case 4:
                return "Baby & Toddler";

            case 5:
                return "Business & Industrial";

            case 6:
                return "Cameras & Optics";

            case 7:
                return "Electronics";

            case 8:
                return "Food, Beverages & Tobacco";

            case 9:
                return "Furniture";

            case 10:
                return "Hardware";

            case 11:
                return "Health & Beauty";

            case 12:
                return "Home & Garden";

            case 13:
                return "Luggage & Bags";

            case 14:
                return "Mature";

            case 15:
                return "Media";

            case 16:
                return "Office Supplies";

            case 17:
                return "Religious & Ceremonial";

            case 18:
                return "Software";

            case 19:
                return "Sporting Goods";

            case 20:
                return "Toys & Games";

            case 21:
                return "Vehicles & Parts";

        }

        // Reached for 0, for negatives and for values above 21; throw null raises
        // NullPointerException.
        throw null;
    }

    // Source id to its name
    public static String sourceName(int sourceTypes) {
        switch (sourceTypes) {
            case 1:
                return "homescreen";
            case 2:
                return "browser";
            case 3:
                return "deeplink";
            case 4:
                return "error";
        }

        throw null;
    }

    // Source name to its id, "error" (4) when no source matches
    public static int sourceFromName(String sourceName) {
        // The loop needs every value j.b_2.c(4) yields to be one sourceName accepts, since
        // sourceName throws for anything outside 1 to 4. A null sourceName never matches, because
        // equals is called on the mapped name, so it falls through to 4. For example, "browser"
        // returns 2 when 2 is among the values.
        int[] listOfChannels = j.b_2.c(4);
        int sourceNameLen = listOfChannels.length;
        for(int i = 0;i<sourceNameLen;i++){
            int channel = listOfChannels[i];

            if(sourceName(channel).equals(sourceName)){
                return channel;
            }
        }

        return 4;
    }

    // Config key id to its key name
    public static String configKeyName(int index) {
        switch (index) {
            case 1:
                return "branchKey";
            case 2:
                return "testKey";
            case 3:
                return "liveKey";
            case 4:
                return "useTestInstance";
            case 5:
                return "enableFacebookLinkCheck";
            case 6:
                return "enableLogging";
        }

        throw null;
    }

    /**
     * 21 matches the number of cases in categoryName.
     */
    public static int[] _values() {
        return j.b_2.c(21);
    }

    /**
     * Int arithmetic wraps on overflow. A list hashing to 10, with offset 1 and multiplier 31,
     * gives 341.
     */
    public static int combinedHash(List list, int offset, int multiplier) {
        return (list.hashCode() + offset) * multiplier;
    }

    /**
     * Concatenates left to right, so join("id=", 7, "/", 2) gives "id=7/2".
     */
    public static String join(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not only the appended part. A
     * builder holding "n=", given 5 and ";", returns "n=5;".
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // An int-backed enum value of 0 stands for null
    public static void checkNotNullEnum(int value, String name) {
        // Only zero is rejected; any other value, negatives included, passes with no range check.
        // The exception is handed to j_2.j before it is thrown.
        if (value == 0) {
            IllegalArgumentException e = new IllegalArgumentException(j_2.h(name));
            j_2.j(j_2.class.getName(), e);
            throw e;
        }
    }
}
