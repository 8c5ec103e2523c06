/*
 * Delivers the adapter delegate for event entries by forwarding to
 * JivoChatFragmentModule.provideEventItemDelegate. The component obtains the factory from create.
 * Each get call repeats the module call with the stored Provider, and nothing is kept between
 * calls.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.event.EventItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideEventItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // This Provider stays unresolved here. Creating EventItemViewModel instances happens only inside
  // the module method.
  private final Provider<EventItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideEventItemDelegateFactory(JivoChatFragmentModule module,
      Provider<EventItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideEventItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideEventItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<EventItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideEventItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideEventItemDelegate(
      JivoChatFragmentModule module, Provider<EventItemViewModel> viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException on a null delegate from the module.
    return Preconditions.checkNotNullFromProvides(module.provideEventItemDelegate(viewModelProvider));
  }
}
