/*
 * The object graph of MainActivity: the view models it reads (HomeViewModel, OfferViewModel,
 * PodcastFullViewModel) behind one factory, and the image loader of the mini player. It stands on
 * the app component and on the activity's context and database modules; DaggerMainActivityComponent
 * is the graph as Dagger generates it.
 */
package com.valbeto.ui

import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.database.AppContextModule
import app.database.DatabaseModule
import app.imageloader.ImageLoader
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AppContextModule::class, DatabaseModule::class])
interface MainActivityComponent {
    fun viewModelFactory(): ViewModelProvider.Factory

    fun imageLoader(): ImageLoader
}
