/*
 * Yields the adapter delegate for client file entries by calling
 * JivoChatFragmentModule.provideClientFileItemDelegate. The component constructs it through
 * create. Each get call invokes the module again with the stored, unresolved view-model Provider,
 * so delegates are not shared between calls by this class.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideClientFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // Held as a Provider and never invoked here. Resolving ClientFileItemViewModel instances is up
  // to the module method.
  private final Provider<ClientFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideClientFileItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ClientFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideClientFileItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideClientFileItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ClientFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideClientFileItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideClientFileItemDelegate(
      JivoChatFragmentModule module, Provider<ClientFileItemViewModel> viewModelProvider) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideClientFileItemDelegate(viewModelProvider));
  }
}
