/*
 * Builds the SimpleDiffAdapter for chat entries from a set of AdapterDelegate<ChatEntry> via
 * JivoChatFragmentModule.provideChatAdapter. Unlike the per-entry delegate factories, get resolves
 * its dependency first, so the module receives a concrete Set and not a Provider. The set Provider
 * is therefore queried on every get call.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideChatAdapterFactory implements Factory<SimpleDiffAdapter<ChatEntry>> {
  private final JivoChatFragmentModule module;

  private final Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider;

  public JivoChatFragmentModule_ProvideChatAdapterFactory(JivoChatFragmentModule module,
      Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider) {
    this.module = module;
    this.delegatesProvider = delegatesProvider;
  }

  @Override
  public SimpleDiffAdapter<ChatEntry> get() {
    // delegatesProvider.get() runs before the module method, so a failure while building the set
    // surfaces here.
    return provideChatAdapter(module, delegatesProvider.get());
  }

  public static JivoChatFragmentModule_ProvideChatAdapterFactory create(
      JivoChatFragmentModule module, Provider<Set<AdapterDelegate<ChatEntry>>> delegatesProvider) {
    return new JivoChatFragmentModule_ProvideChatAdapterFactory(module, delegatesProvider);
  }

  public static SimpleDiffAdapter<ChatEntry> provideChatAdapter(JivoChatFragmentModule module,
      Set<AdapterDelegate<ChatEntry>> delegates) {
    // A null adapter from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideChatAdapter(delegates));
  }
}
