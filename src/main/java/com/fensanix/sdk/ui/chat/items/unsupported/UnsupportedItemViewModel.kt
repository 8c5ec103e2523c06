package com.fensanix.sdk.ui.chat.items.unsupported


import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** A message of a kind this SDK can't show. */
class UnsupportedItemViewModel() : ChatItemViewModel {
    override fun text(entry: ChatEntry): CharSequence = "Unsupported message: " + (entry as ChatEntry.Unsupported).type
}
