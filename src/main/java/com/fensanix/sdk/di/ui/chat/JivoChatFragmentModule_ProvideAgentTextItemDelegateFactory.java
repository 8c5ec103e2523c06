/*
 * Creates the adapter delegate for agent text entries through
 * JivoChatFragmentModule.provideAgentTextItemDelegate. It needs two inputs: a view-model Provider
 * and a Markwon Provider. Both are handed over unresolved on every get call. The factory keeps no
 * result between calls, so each call yields whatever the module returns at that moment.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  private final Provider<AgentTextItemViewModel> viewModelProvider;

  // The Markwon Provider is held alongside the view-model Provider. Neither one is invoked in this
  // class.
  private final Provider<Markwon> markwonProvider;

  public JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentTextItemViewModel> viewModelProvider, Provider<Markwon> markwonProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.markwonProvider = markwonProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Both Providers pass through in the same order the module method declares them,
    // viewModelProvider first and markwonProvider second.
    return provideAgentTextItemDelegate(module, viewModelProvider, markwonProvider);
  }

  public static JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentTextItemViewModel> viewModelProvider,
      Provider<Markwon> markwonProvider) {
    return new JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory(module, viewModelProvider, markwonProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentTextItemDelegate(
      JivoChatFragmentModule module, Provider<AgentTextItemViewModel> viewModelProvider,
      Provider<Markwon> markwonProvider) {
    // A null from the module turns into a NullPointerException here, so the delegate returned by
    // get is always non-null.
    return Preconditions.checkNotNullFromProvides(module.provideAgentTextItemDelegate(viewModelProvider, markwonProvider));
  }
}
