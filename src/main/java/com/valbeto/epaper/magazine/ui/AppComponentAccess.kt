/*
 * The app component as the magazine screens ask the application for it.
 */
package com.valbeto.epaper.magazine.ui

import com.valbeto.libraries.core.basecomponent.BaseApplication

internal fun BaseApplication.provideAppComponent(): app.component.AppComponent = appComponent
