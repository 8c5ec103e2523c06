/*
 * Supplies the adapter delegate for contact-form entries in the chat list by calling
 * JivoChatFragmentModule.provideContactFormItemDelegate. The component creates it via create.
 * Every get call goes back to the module with the same stored view-model Provider, so this class
 * never caches a delegate.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideContactFormItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // ContactFormItemViewModel is reached only through this Provider, which this class passes on and
  // never calls.
  private final Provider<ContactFormItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideContactFormItemDelegateFactory(JivoChatFragmentModule module,
      Provider<ContactFormItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideContactFormItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideContactFormItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<ContactFormItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideContactFormItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideContactFormItemDelegate(
      JivoChatFragmentModule module, Provider<ContactFormItemViewModel> viewModelProvider) {
    // If the module returns null, a NullPointerException is thrown here rather than returning null
    // from get.
    return Preconditions.checkNotNullFromProvides(module.provideContactFormItemDelegate(viewModelProvider));
  }
}
