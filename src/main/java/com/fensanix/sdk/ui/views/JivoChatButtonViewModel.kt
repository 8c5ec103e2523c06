package com.fensanix.sdk.ui.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.fensanix.sdk.model.repository.history.HistoryRepository

/** A chat button's badge: whether the chat has messages. */
class JivoChatButtonViewModel(historyRepository: HistoryRepository) : ViewModel() {
    val hasMessages: LiveData<Boolean> = historyRepository.messages.map { it.isNotEmpty() }
}
