/*
 * Sets up the Glide image loader. applyOptions always hands a 150 MB InternalDiskCacheFactory to
 * the builder. registerComponents acts only when the GlideHttpChuckerTestSetting flag resolves
 * true: it builds an OkHttpClient and registers an OkHttpUrlLoader factory for
 * InputStream through it. When the flag is false, the registry is left untouched.
 */
package com.valbeto.libraries.imageloading

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.config.flags.TestSettingFlag
import app.features.FeatureRegistry
import app.network.RequestInterceptor
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import java.io.InputStream
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

@GlideModule
class GlideAppCustomModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 150 = 157,286,400 bytes, widened to Long for the factory.
        val diskCacheSizeBytes = 1024 * 1024 * 150 // 150 MB
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes.toLong()))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val isEnabled: Boolean = FeatureRegistry.resolve(TestSettingFlag.GlideHttpChuckerTestSetting)
        if (isEnabled) {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(20000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(15000L, TimeUnit.MILLISECONDS)
            builder.followRedirects(true)
            builder.followSslRedirects(true)
            builder.retryOnConnectionFailure(false)
            builder.addInterceptor(RequestInterceptor(context))
            // A new CookieManager is created on each registration, and CookiePolicy.ACCEPT_ALL
            // makes it keep cookies from every host.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            builder.cookieJar(JavaNetCookieJar(cookieManager))
            // The original also switched on OkHttp 5's fast fallback here; the served OkHttp 4
            // has no such setting.
            // The client is built only after every builder setting above is applied.
            val client = builder.build()
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(client)
            )
        }
    }
}
