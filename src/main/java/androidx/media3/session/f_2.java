/*
 * Small static helpers for Binder transactions and int-to-name mapping. b reads a controller
 * binder from an incoming Parcel after checking its interface token. a shifts a 1-based code to a
 * signed value. d, e and f turn 1-based codes into fixed names, and c appends four strings in
 * order.
 */
package androidx.media3.session;

import android.os.Parcel;

public final class f_2 {
    public static IMediaController b(Parcel parcel, String descriptor) {
        // Must run before the read because it consumes the interface token at the front of the
        // parcel; Android throws SecurityException when that token does not match descriptor.
        parcel.enforceInterface(descriptor);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    /**
     * Maps 1 to 4 onto -1 to 2, that is i minus 2, so a(3) returns 1. Any other input reaches
     * throw null, which throws a NullPointerException.
     */
    public static int a(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return 2;
                    }
                    throw null;
                }
                return 1;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Codes outside 1 to 4 yield the text "null" rather than a null reference: d(4) is UNMETERED
     * and d(0) is "null".
     */
    public static String d(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "null";
                    }
                    return "UNMETERED";
                }
                return "WIFI_ONLY";
            }
            return "ALL";
        }
        return "GLOBAL_OFF";
    }

    /**
     * Same shape as d: e(2) is PLAY, and anything outside 1 to 4 returns the text "null".
     */
    public static String e(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "null";
                    }
                    return "RELEASE";
                }
                return "PAUSE";
            }
            return "PLAY";
        }
        return "PREPARE";
    }

    /**
     * Covers 1 to 8, so f(7) is DECLINED_DUPLICATE_NOTIFICATION_ID and f(9) falls through every
     * test to "null".
     */
    public static String f(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        return "null";
                                    }
                                    return "DECLINED_NOT";
                                }
                                return "DECLINED_DUPLICATE_NOTIFICATION_ID";
                            }
                            return "DECLINED_CATEGORY_LIMIT_COUNT";
                        }
                        return "DECLINED_DND";
                    }
                    return "DECLINED_MIN_APP_VERSION";
                }
                return "DECLINED_TITLE_MESSAGE_BLANK";
            }
            return "DECLINED_SILENT";
        }
        return "DECLINED_OTHER";
    }

    /**
     * Appends in argument order with no separator; StringBuilder appends a null part as the text
     * "null".
     */
    public static void c(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
    }
}
