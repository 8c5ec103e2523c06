/*
 * Creates the adapter delegate for file entries in the uploading state through
 * JivoChatFragmentModule.provideUploadingFileItemDelegate. The component constructs it via create.
 * On every get call the module runs again with the stored view-model Provider, so delegates are
 * not cached by this class.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  // The UploadingFileItemViewModel Provider is handed over without being invoked. Obtaining view
  // models is left to the module method.
  private final Provider<UploadingFileItemViewModel> viewModelProvider;

  public JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(
      JivoChatFragmentModule module,
      Provider<UploadingFileItemViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    return provideUploadingFileItemDelegate(module, viewModelProvider);
  }

  public static JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory create(
      JivoChatFragmentModule module, Provider<UploadingFileItemViewModel> viewModelProvider) {
    return new JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory(module, viewModelProvider);
  }

  public static AdapterDelegate<ChatEntry> provideUploadingFileItemDelegate(
      JivoChatFragmentModule module, Provider<UploadingFileItemViewModel> viewModelProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // callers of get can rely on a non-null delegate.
    return Preconditions.checkNotNullFromProvides(module.provideUploadingFileItemDelegate(viewModelProvider));
  }
}
