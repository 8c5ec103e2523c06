/*
 * Provides the adapter delegate for rating entries by calling
 * JivoChatFragmentModule.provideRatingItemDelegate. The component builds it via create. Every get
 * call asks the module again, handing it the RateItemViewModel Provider unresolved.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideRatingItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The view model behind this Provider is RateItemViewModel. It is obtained only if the module
  // method calls the Provider.
  private final Provider<RateItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideRatingItemDelegateFactory(JivoChatFragmentModule module,
      Provider<RateItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideRatingItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideRatingItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<RateItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideRatingItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideRatingItemDelegate(
      JivoChatFragmentModule module, Provider<RateItemViewModel> viewModelProvider) {
    // A null result from the module is turned into a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideRatingItemDelegate(viewModelProvider));
  }
}
