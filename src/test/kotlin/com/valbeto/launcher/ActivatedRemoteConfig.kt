package com.valbeto.launcher

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient

/** Remote Config's activated values, where a fetch and its activation leave what the console set */
fun activatedRemoteConfig() = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache")
    .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as ConfigCacheClient
