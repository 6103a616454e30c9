/*
 * R8 outline of an API 24 call that the app's code makes: c parses HTML with Html.FROM_HTML_MODE_LEGACY.
 */
package android.support.v4.media.session;

import android.text.Html;
import android.text.Spanned;

public final class e_2 {
    private e_2() {
    }

    public static Spanned c(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
