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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import branch.BranchDeepLinkProcessor
import app.deeplink.BranchSdkHelper
import cache.CacheFactory
import com.valbeto.libraries.core.basecomponent.BaseApplication
import com.valbeto.notification.model.NotificationInfo
import common.ServiceClient
import coroutines.CoroutinesModule
import deeplink.DeepLinkConfigFactory
import deeplink3.BaseDeepLinkActivity
import deeplink3.DeepLinkResolveViewModel
import deeplink.PrimaryDeepLinkHandler
import deeplink.RootDeepLinkHandler
import deeplink.intent.DeepLinkDataToIntentResolver
import app.categorygrid.DeepLinkModule
import factories.ApiServiceFactory
import factories.DataSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import local.LocalPreferences
import local.PreferenceRepository
import app.core.LocalUriDeepLinkHandler
import migration.MigrationHolder
import modules.DeepLinkModuleFactory
import app.core.NotificationHelper
import notificationcore.NotificationMapper
import notificationcore.NotificationRepository
import notificationdi.NotificationApiProvider
import notificationdi.NotificationComponentProvider
import notificationdi.NotificationDispatcherProvider
import notificationdi.NotificationIoDispatcherProvider
import notificationdi.NotificationPreferencesProvider
import app.notification3.StickyNotificationInfo
import notification.NotificationActivityViewModel
import org.json.JSONObject
import preferences.PreferenceFactory
import remote.RemoteDataSource
import repositories.ResolverFactory
import app.factory2.ServiceFactory
import repositories.SettingsFactory
import notification.tracking.NotificationEvents
import viewmodelfactory.ViewModelFactoryProvider
import app.core.WebUrlDeepLinkProcessor

class NotificationActivity : BaseDeepLinkActivity() {

    /**
     * Created on first access from viewModelFactory, which initContent assigns at its end.
     */
    private val viewModel: NotificationActivityViewModel by viewModels { viewModelFactory }

    override fun initContent() {
        // Dependency graph of the deep link handling, wired by hand
        val appComponent = (applicationContext as BaseApplication).appComponent()
        val coroutinesModule = CoroutinesModule()
        val localPreferences = LocalPreferences(this)
        val migrationHolder = MigrationHolder(1)
        val preferenceRepository = PreferenceRepository(localPreferences, migrationHolder)
        val deepLinkModule = DeepLinkModule()
        val componentProvider = NotificationComponentProvider(appComponent)
        val serviceClientProvider = dagger.internal.DoubleCheck.provider(DeepLinkModuleFactory(deepLinkModule, componentProvider, 13))
        val dispatcherProvider = NotificationDispatcherProvider(coroutinesModule)
        val cacheFactory = CacheFactory(dispatcherProvider, 9)
        val serviceFactory = ServiceFactory.create(
            NotificationApiProvider(appComponent),
            NotificationIoDispatcherProvider(coroutinesModule)
        )
        val settingsFactory = SettingsFactory(serviceFactory, dispatcherProvider, 22)
        val deepLinkConfigFactory = DeepLinkConfigFactory.InstanceHolder.INSTANCE
        val resolverFactory = ResolverFactory(cacheFactory, settingsFactory, deepLinkConfigFactory, 4)
        val preferencesProvider = NotificationPreferencesProvider(preferenceRepository)
        val preferenceFactory = PreferenceFactory(preferencesProvider, 13)
        val dataSourceFactory = DataSourceFactory(preferenceFactory, 13)
        val apiServiceFactory = ApiServiceFactory(dataSourceFactory, 11)
        // Two entries, DeepLinkResolveViewModel and NotificationActivityViewModel, each paired
        // with its own factory, make up the map that the shared view model factory is built from.
        val viewModelProviders = dagger.internal.MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        viewModelProviders.put(DeepLinkResolveViewModel::class.java, resolverFactory)
        viewModelProviders.put(NotificationActivityViewModel::class.java, apiServiceFactory)
        val viewModelFactoryProvider = dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(viewModelProviders.build()))
        val notificationHelper = NotificationHelper()
        val serviceClient = ServiceClient(serviceClientProvider.get())
        val remoteDataSource = RemoteDataSource(serviceClient)
        val notificationRepository = NotificationRepository(remoteDataSource)
        val notificationMapper = NotificationMapper()
        val branchSdkHelper = BranchSdkHelper(Dispatchers.Default)
        val webUrlDeepLinkProcessor = WebUrlDeepLinkProcessor(branchSdkHelper)
        val branchDeepLinkProcessor = BranchDeepLinkProcessor()
        val localUriDeepLinkHandler = LocalUriDeepLinkHandler()
        val primaryDeepLinkHandler = PrimaryDeepLinkHandler(
            notificationHelper,
            notificationRepository,
            notificationMapper,
            webUrlDeepLinkProcessor,
            branchDeepLinkProcessor,
            localUriDeepLinkHandler
        )
        // The last four assignments fill inherited properties. Everything built above feeds either
        // this handler chain or the view model factory.
        deepLinkHandler = RootDeepLinkHandler(primaryDeepLinkHandler, DeepLinkModule())
        intentResolver = DeepLinkDataToIntentResolver()
        ioDispatcher = Dispatchers.IO
        viewModelFactory = viewModelFactoryProvider.get()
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
                            viewModel.readStoryCoroutine(it.nId)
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
