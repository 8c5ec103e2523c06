/*
 * Supplies the chat list with the adapter delegate for agent file entries by forwarding to
 * JivoChatFragmentModule.provideAgentFileItemDelegate. The component builds one instance through
 * create, and every get call runs the module method again, so no delegate is cached here. The
 * view-model Provider is passed along unresolved.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The Provider itself goes to the module, not a view model it yields, so when and how often view
  // models are obtained is left to the module method.
  private final Provider<AgentFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory(JivoChatFragmentModule module,
      Provider<AgentFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideAgentFileItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<AgentFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideAgentFileItemDelegate(
      JivoChatFragmentModule module, Provider<AgentFileItemViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideAgentFileItemDelegate(viewModelProvider));
  }
}
