/*
 * Assigns a JivoChatFragment's chat adapter provider and view model factory through two static
 * setters. Each setter writes the given object straight into the fragment's field without a null
 * check, and the two calls do not depend on each other's order.
 */
package com.fensanix.sdk.ui.chat;

import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.support.vm.ViewModelFactory;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import javax.inject.Provider;

public final class JivoChatFragment_MembersInjector {

    public static void injectChatAdapterProvider(JivoChatFragment instance,
            Provider<SimpleDiffAdapter<ChatEntry>> chatAdapterProvider) {
        instance.chatAdapterProvider = chatAdapterProvider;
    }

    public static void injectViewModelFactory(JivoChatFragment instance,
            ViewModelFactory<JivoChatViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
