package com.fensanix.sdk.ui.chat.items.event


import com.fensanix.sdk.ui.chat.items.ChatEntry
import com.fensanix.sdk.ui.chat.items.ChatItemViewModel

/** A note of what happens in the chat (an agent typing). */
class EventItemViewModel() : ChatItemViewModel {
    override fun text(entry: ChatEntry): CharSequence = (entry as ChatEntry.Event).text
}
