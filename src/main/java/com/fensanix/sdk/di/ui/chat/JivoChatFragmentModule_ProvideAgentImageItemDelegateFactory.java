/*
 * Produces the adapter delegate for agent image entries by delegating to
 * JivoChatFragmentModule.provideAgentImageItemDelegate. The component obtains this factory through
 * create. No result is stored, so each get call asks the module for a new delegate and passes it
 * the view-model Provider as is.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The Provider is never called here. Only the module method can turn it into
  // AgentImageItemViewModel instances.
  private final Provider<AgentImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideAgentImageItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentImageItemDelegate(
      JivoChatFragmentModule module, Provider<AgentImageItemViewModel> viewModelProvider) {
    // If the module returns null, checkNotNullFromProvides fails with a NullPointerException
    // instead of letting null reach the adapter.
    return Preconditions.checkNotNullFromProvides(module.provideAgentImageItemDelegate(viewModelProvider));
  }
}
