/*
 * Injects the chat fragment's fields from the chat subgraph's bindings.
 */
package com.fensanix.sdk.di.ui.chat

import com.fensanix.sdk.ui.chat.JivoChatFragment

interface JivoChatComponent {
    fun inject(fragment: JivoChatFragment)
}
