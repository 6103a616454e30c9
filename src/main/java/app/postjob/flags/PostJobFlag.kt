/*
 * Enumerates post-job preference keys, each carrying the string it is stored under.
 */
package app.postjob.flags

import preferences.PreferenceKey

enum class PostJobFlag(override val key: String) : PreferenceKey {

    POST_JOB_NEW_TAG_IS_VISIBLE(key = "post_job_new_tag_is_visible");
}
