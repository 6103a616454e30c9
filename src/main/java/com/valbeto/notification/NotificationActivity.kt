/*
 * Turns taps on notifications into deep link navigation. initContent wires the deep link
 * dependency graph by hand and fills the handler, intent resolver, IO dispatcher and view model
 * factory that the base activity holds. extractDeepLinkIntent reads the notification payload from
 * the intent and converts its links into extras through addDeepLinkExtras. It then tracks the
 * interaction and returns the same intent object with those extras added. The lazily created
 * viewModel needs viewModelFactory, so initContent has to run before extractDeepLinkIntent handles
 * a NotificationInfo.
 */
package com.valbeto.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.LocalUriDeepLinkHandler
import app.core.WebUrlDeepLinkProcessor
import app.database.AppContextModule
import app.database.DatabaseModule
import app.date.DateFormatter
import app.datasource.DeepLinkResolutionRemoteDataSource
import app.deeplink.BranchSdkHelper
import app.deeplink2.ShareUrlApi
import app.deeplink3.DeepLinkServiceHolder
import app.di3.ReferringParamsLogger
import app.notification3.StickyNotificationInfo
import branchlink.BranchDeepLinkProcessor
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.notification.model.NotificationInfo
import deeplink.DefaultDeepLinkHandler
import deeplink.PrimaryDeepLinkHandler
import deeplink.RootDeepLinkHandler
import deeplink.intent.DeepLinkDataToIntentResolver
import deeplink2.OnboardUseCase
import deeplink2.ResolveDeepLinkUseCase
import deeplink3.BaseDeepLinkActivity
import deeplink3.DeepLinkResolveViewModel
import intentdata.IntentDataDeepLinkProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import migration.MigrationHolder
import network.ApiModule
import notification.NotificationActivityLocalDatasource
import notification.NotificationActivityRepository
import notification.NotificationActivityViewModel
import notification.tracking.NotificationEvents
import onboard.data.OnboardLocalDataSource
import org.json.JSONObject
import processors.ImplicitDeepLinkProcessor

class NotificationActivity : BaseDeepLinkActivity() {

    /**
     * Created on first access from viewModelFactory, which initContent assigns at its end.
     */
    private val viewModel: NotificationActivityViewModel by viewModels { viewModelFactory }

    override fun initContent() {
        // Dependency graph of the deep link handling, wired by hand
        val coreComponent = (applicationContext as BaseApplication).coreComponent()
        val shareUrlApi = ApiModule(coreComponent).create(ShareUrlApi::class.java)
        val databaseModule = DatabaseModule(AppContextModule(applicationContext), MigrationHolder(1))
        val primaryDeepLinkHandler = PrimaryDeepLinkHandler(
            ImplicitDeepLinkProcessor(),
            WebUrlDeepLinkProcessor(DeepLinkServiceHolder(DeepLinkResolutionRemoteDataSource(shareUrlApi))),
            LocalUriDeepLinkHandler(),
            DeepLinkDataToIntentResolver(DateFormatter(Dispatchers.Default)),
            BranchDeepLinkProcessor(),
            IntentDataDeepLinkProcessor()
        )
        // The last four assignments fill inherited properties. Everything built above feeds either
        // this handler chain or the view model factory.
        rootDeepLinkHandler = RootDeepLinkHandler(primaryDeepLinkHandler, DefaultDeepLinkHandler())
        branchSdkManager = BranchSdkHelper()
        coroutineDispatcher = Dispatchers.IO
        // Two entries, DeepLinkResolveViewModel and NotificationActivityViewModel, make up the
        // shared view model factory.
        viewModelFactory = viewModelFactory {
            initializer {
                DeepLinkResolveViewModel(
                    ResolveDeepLinkUseCase(Dispatchers.Default),
                    OnboardUseCase(OnboardLocalDataSource({ coreComponent.provideOnboardSharedPreference() }, Dispatchers.IO), Dispatchers.Default),
                    ReferringParamsLogger()
                )
            }
            initializer {
                NotificationActivityViewModel(
                    NotificationActivityRepository(NotificationActivityLocalDatasource(databaseModule.newsFeedNotificationDao()))
                )
            }
        }
    }

    override fun extractDeepLinkIntent(intent: Intent?): Intent? {
        // A null intent, or one without a notificationBundle, is returned unchanged.
        if (intent != null) {
            intent.getBundleExtra("notificationBundle")?.let { bundle ->
                bundle.getParcelable<Parcelable>("notificationInfo").also {
                    // The runtime type of the parcelable picks the branch; any other type, or
                    // null, leaves the intent untouched.
                    if (it is NotificationInfo) {
                        addDeepLinkExtras(intent, it.branchDeeplink, it.localDeepLink)
                        NotificationEvents.trackInteraction(
                            NotificationEvents.buildNotificationProperties(it),
                        )
                        // readStoryCoroutine is launched in viewModelScope with the notification
                        // id, so this method returns without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.readStory(it.nId)
                        }
                    } else if (it is StickyNotificationInfo) {
                        // Sticky notifications are tracked with the rich properties instead. Their
                        // posted notification is then cancelled by notificationId.
                        addDeepLinkExtras(intent, it.branchDeeplink, it.localDeepLink)
                        NotificationEvents.trackInteraction(
                            NotificationEvents.buildRichProperties(it),
                        )
                        (applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(it.notificationId)
                    }
                }
            }
        }
        return intent
    }

    companion object {
        /**
         * A non-blank Branch link wins. The local link is used only when the Branch link is null
         * or blank, and nothing is added when both are blank. For example, a null branchDeeplink
         * with localDeepLink {"id":5} yields db_metadata {"link":{"id":5}}. The local link must
         * parse as a JSON object, or the JSONObject constructor throws JSONException.
         */
        fun addDeepLinkExtras(intent: Intent, branchDeeplink: String?, localDeepLink: String) {
            if (!branchDeeplink.isNullOrBlank()) {
                intent.putExtra("branch_deeplink", branchDeeplink)
                // Both branches set source to Notification, so source is present exactly when a
                // link extra was added.
                intent.putExtra("source", "Notification")
            } else if (localDeepLink.isNotBlank()) {
                val metadata = JSONObject().apply {
                    this.put("link", JSONObject(localDeepLink))
                }
                intent.putExtra("db_metadata", metadata.toString())
                intent.putExtra("source", "Notification")
            }
        }
    }
}
