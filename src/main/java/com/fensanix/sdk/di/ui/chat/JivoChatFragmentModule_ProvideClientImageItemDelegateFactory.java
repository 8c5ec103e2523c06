/*
 * Returns the adapter delegate for client image entries, as built by
 * JivoChatFragmentModule.provideClientImageItemDelegate. Instances come from create. The factory
 * keeps only the module and a view-model Provider. Every get call re-runs the module method
 * instead of reusing an earlier delegate.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideClientImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The module receives this Provider unresolved, so no ClientImageItemViewModel is created when
  // the factory itself is built or when get is called.
  private final Provider<ClientImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientImageItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideClientImageItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideClientImageItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientImageItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientImageItemDelegate(
      JivoChatFragmentModule module, Provider<ClientImageItemViewModel> viewModelProvider) {
    // A null from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideClientImageItemDelegate(viewModelProvider));
  }
}
