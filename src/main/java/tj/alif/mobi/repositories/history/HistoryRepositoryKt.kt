/*
 * Holds one shared, mutable history LiveData at top level, which stays null until something
 * assigns it.
 */
@file:JvmName("HistoryRepositoryKt")

package tj.alif.mobi.repositories.history

import androidx.lifecycle.LiveData
import tj.alif.mobi.core.model.history.HistoryModel

var historyCache: LiveData<HistoryModel>? = null
