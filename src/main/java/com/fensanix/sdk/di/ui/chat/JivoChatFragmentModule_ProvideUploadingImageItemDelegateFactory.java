/*
 * Produces the adapter delegate for image entries in the uploading state via
 * JivoChatFragmentModule.provideUploadingImageItemDelegate. The component obtains it through
 * create. Each get call forwards the module and the unresolved view-model Provider to the static
 * provide method, which calls the module afresh.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // Never called in this class. Only the module method decides whether and when
  // UploadingImageItemViewModel instances are produced.
  private final Provider<UploadingImageItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(
      JivoChatFragmentModule module,
      Provider<UploadingImageItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideUploadingImageItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<UploadingImageItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideUploadingImageItemDelegate(
      JivoChatFragmentModule module, Provider<UploadingImageItemViewModel> viewModelProvider) {
    // A null delegate from the module raises a NullPointerException at this point instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideUploadingImageItemDelegate(viewModelProvider));
  }
}
