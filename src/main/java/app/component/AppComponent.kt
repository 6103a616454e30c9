/*
 * The app component that the Application builds on the core component and hands to the screens:
 * it gives the core component's objects.
 */
package app.component

import core.CoreComponent

interface AppComponent : CoreComponent
