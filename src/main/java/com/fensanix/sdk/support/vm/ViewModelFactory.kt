package com.fensanix.sdk.support.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Makes the screen's view model from the graph's provider. */
class ViewModelFactory<VM : ViewModel>(private val provider: Provider<VM>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
