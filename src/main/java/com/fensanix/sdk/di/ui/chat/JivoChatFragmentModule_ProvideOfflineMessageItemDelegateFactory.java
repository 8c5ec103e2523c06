/*
 * Supplies the adapter delegate for offline-message entries from
 * JivoChatFragmentModule.provideOfflineMessageItemDelegate. This factory holds no view-model
 * Provider, so the only state it keeps is the module. Each get call invokes the module method with
 * no arguments.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  public JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory(
      JivoChatFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideOfflineMessageItemDelegate(module);
  }

  public static JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory create(
      JivoChatFragmentModule module) {
    return new JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory(module);
  }

  public static AdapterDelegate<ChatEntry> provideOfflineMessageItemDelegate(
      JivoChatFragmentModule module) {
    // Even without inputs, the module's result is null-checked, and null raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOfflineMessageItemDelegate());
  }
}
