/*
 * The app component that the Application builds on the core component and hands to the screens:
 * it gives the core component's objects, under the names that the feature components read them by.
 */
package app.component

interface AppComponent : app.di4.AppComponent {
    /** The app's analytics events sink that the installed-app list check reports to */
    val analyticsAdapter: app.tracking2.AnalyticsTracker get() = analytics.AnalyticsTracker()
}
