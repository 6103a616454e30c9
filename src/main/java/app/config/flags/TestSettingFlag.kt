/*
 * Lists local test-setting flags as singleton objects that share the ConfigFlag shape, each with a
 * testsetting-prefixed key and a Boolean value.
 */
package app.config.flags

/**
 * As a separate sealed class, a when over TestSettingFlag covers only these settings, while code
 * taking ConfigFlag accepts both kinds.
 */
sealed class TestSettingFlag<T>(override val key: String, override val value: T) : ConfigFlag<T> {

    // debugging

    object CrashlyticsTestSetting : TestSettingFlag<Boolean>(key = "testsetting.crashlytics", value = true)


    object StrictModeTestSetting : TestSettingFlag<Boolean>(key = "testsetting.strictmode", value = false)

    object DebugFirebaseTestSetting : TestSettingFlag<Boolean>(key = "testsetting.debugfirebase", value = false)

    object FlipperTestSetting : TestSettingFlag<Boolean>(key = "testsetting.flipper", value = true)

    object LeakCanaryTestSetting : TestSettingFlag<Boolean>(key = "testsetting.leakcanary", value = false)

    object FileDownloaderChuckerTestSetting : TestSettingFlag<Boolean>(key = "testsetting.filedownloaderchucker", value = true)

    object GlideHttpChuckerTestSetting : TestSettingFlag<Boolean>(key = "testsetting.glidehttpchucker", value = false)

    object DebugCleverTapTestSetting : TestSettingFlag<Boolean>(key = "testsetting.debugclevertap", value = false)

}
