/*
 * Provides the adapter delegate for client text entries through
 * JivoChatFragmentModule.provideClientTextItemDelegate. Unlike the agent text factory, it takes no
 * Markwon dependency, only a view-model Provider. Each get call invokes the module anew with that
 * Provider.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideClientTextItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The Provider is forwarded without being called. The module method decides when
  // ClientTextItemViewModel instances are obtained.
  private final Provider<ClientTextItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientTextItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientTextItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideClientTextItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideClientTextItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientTextItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientTextItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientTextItemDelegate(
      JivoChatFragmentModule module, Provider<ClientTextItemViewModel> viewModelProvider) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException, which
    // keeps null out of the adapter's delegate set.
    return Preconditions.checkNotNullFromProvides(module.provideClientTextItemDelegate(viewModelProvider));
  }
}
