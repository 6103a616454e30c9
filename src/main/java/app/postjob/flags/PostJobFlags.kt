/*
 * Exposes a read-only post-job new-tag visibility flag backed by BasePreferences, which reads true
 * until the key holds another value.
 */
package app.postjob.flags

import android.app.Application
import preferences.BasePreferences

class PostJobFlags(application: Application) :
        BasePreferences<PostJobFlag>(application = application, fileNameRes = 26) {

    var postJobNewTagIsVisible: Boolean by
            booleanPref(key = PostJobFlag.POST_JOB_NEW_TAG_IS_VISIBLE, defaultValue = true)
}
