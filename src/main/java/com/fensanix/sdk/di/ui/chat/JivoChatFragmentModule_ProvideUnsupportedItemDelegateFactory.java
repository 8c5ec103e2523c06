/*
 * Returns the adapter delegate for chat entries of the unsupported kind, built by
 * JivoChatFragmentModule.provideUnsupportedItemDelegate. The component instantiates it through
 * create. Each get call re-invokes the module with the stored view-model Provider instead of
 * reusing an earlier delegate.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // Passed to the module as a Provider, so this class never creates an UnsupportedItemViewModel
  // itself.
  private final Provider<UnsupportedItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(JivoChatFragmentModule module,
      Provider<UnsupportedItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideUnsupportedItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<UnsupportedItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideUnsupportedItemDelegate(
      JivoChatFragmentModule module, Provider<UnsupportedItemViewModel> viewModelProvider) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException before
    // the delegate can be used.
    return Preconditions.checkNotNullFromProvides(module.provideUnsupportedItemDelegate(viewModelProvider));
  }
}
