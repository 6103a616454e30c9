/*
 * Starts a deep-link SDK session and handles its referring params. initSession picks one of two
 * callback types depending on whether a new session is forced, hands it to a builder, then
 * triggers the builder. buildSessionKey and logReferralEvent flatten chosen params into strings,
 * and isBranchHost checks a URL against four configured hosts. branchKey is shared state that
 * fetchBranchData reads.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di3.ReferringParamsLogger
import com.bhaskar.divyamarathi.R
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference

class BranchSdkHelper {
    companion object {


        /**
         * Must be assigned before fetchBranchData runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var branchKey: String

        /**
         * Initialize Branch session with activity reference
         */
        fun initSession(
            activityReference: WeakReference<Activity>,
            context: Context,
            intent: Intent?,
            forceNewSession: Boolean,
            callback: ReferringParamsCallback
        ) {

            // Both branches set the intent data the same way. They differ in the callback class
            // and in re-initialising only when a new session is forced.
            if (forceNewSession) {
                // The activity is passed even if the weak reference has already been cleared and
                // returns null.
                val builder = io.branch.referral.Branch.sessionBuilder(activityReference.get())
                builder.withData(intent?.data)
                builder.withCallback(ForceNewSessionCallback(
                    callback,
                    context,
                    activityReference
                ))
                builder.reInit()
            } else {
                val builder = io.branch.referral.Branch.sessionBuilder(activityReference.get())
                builder.withData(intent?.data)
                builder.withCallback(SessionInitCallback(
                    callback,
                    context,
                    activityReference
                ))
                builder.init()
            }
        }



        /**
         * Build Branch session key from the referring params
         */
        fun buildSessionKey(referringParams: JSONObject?): String {
            // Missing keys give empty strings and false. Null params give
            // null:null:null:null:null:false, because the templates print null and the last check
            // compares against true.
            return "${referringParams?.optString("~channel")}:" +
                    "${referringParams?.optString("~feature")}:" +
                    "${referringParams?.optString("~id")}:" +
                    "${referringParams?.optBoolean("~is_first_session")}:" +
                    "${referringParams?.optBoolean("+clicked_branch_link")}:" +
                    "${referringParams?.optString("db_metadata")?.startsWith("newsapp://referral/") == true}"
        }

        /**
         * Check if URL is a Branch host
         */
        fun isBranchHost(context: Context, url: Uri): Boolean {
            // The authority includes any port or user info, so a host with an explicit port never
            // matches.
            val redirectUrlHost = url.authority
            return (redirectUrlHost != null &&
                    (redirectUrlHost == context.getString(R.string.branch_host) ||
                            redirectUrlHost == context.getString(R.string.branch_host_alt) ||
                            redirectUrlHost == context.getString(R.string.branch_test_host) ||
                            redirectUrlHost == context.getString(R.string.branch_test_host_alt)))
        }

        /**
         * Log Branch referral params as a tech event
         */
        fun logReferralEvent(referringParams: JSONObject?, error: io.branch.referral.BranchError?, appPackageName: Uri?) {
            // Example: params with 3 keys, no $3p, first session true and a 5-character
            // db_metadata give 3::true:5. Null params give 0.
            val referParamInfo = if (referringParams == null) {
                "0"
            } else {
                "${referringParams.length()}:${referringParams.optString("\$3p")}:${referringParams.optBoolean("~is_first_session")}:${referringParams.optString("db_metadata").length}"
            }

            // With null params, campaign and ad set are sent as empty strings.
            val campaign = referringParams?.optString("~campaign") ?: ""
            val adset = referringParams?.optString("~ad_set_name") ?: ""
            val logger = ReferringParamsLogger()
            logger.sendTechLog(
                mapOf(
                    Pair("Tech Event Name", "branchSanReferParam"),
                    Pair("Tech Property 1", referParamInfo),
                    Pair("Tech Property 2", error?.message ?: ""),
                    Pair("Tech Property 3", appPackageName?.toString() ?: ""),
                    Pair("Tech Property 4", campaign),
                    Pair("Tech Property 5", adset)
                )
            )

        }


    }

    // The forms in which the activities call the helper on an instance.
    fun initSession(context: WeakReference<out Context>, appContext: Context, currentIntent: Intent?, isReInit: Boolean, callback: ReferringParamsCallback) =
        Companion.initSession(WeakReference(context.get() as? Activity), appContext, currentIntent, isReInit, callback)

    suspend fun latestReferringParamsSync(context: WeakReference<out Activity>, appContext: Context, currentIntent: Intent?, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) { BranchLatestParamsSync(appContext, WeakReference(context.get()), currentIntent).latestReferringParamsSync() }

    fun getReferringParams(appContext: Context): JSONObject? = Branch.getAutoInstance(appContext).latestReferringParams

    suspend fun fetchBranchData(context: Context, linkValue: String, dispatcher: CoroutineDispatcher) =
        app.deeplink.fetchBranchData(context, linkValue, dispatcher)

    fun isBranchHost(context: Context, url: Uri): Boolean = Companion.isBranchHost(context, url)

    fun logReferralEvent(referringParams: JSONObject?, error: io.branch.referral.BranchError?, appPackageName: Uri?) =
        Companion.logReferralEvent(referringParams, error, appPackageName)

    /**
     * Referring params read from Branch, with the error and callback origin
     */
    data class ReferringParamsResult(
        val referringParam: JSONObject?,
        val error: io.branch.referral.BranchError?,
        val isBranchFirstCallback: Boolean
    ) {
        val referringParams: JSONObject? get() = referringParam
    }
}
