/*
 * Resolves a ViewModelStore lazily, calling the owner producer on each invoke and reading its
 * store.
 */
package com.valbeto.features.mediapreview.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
