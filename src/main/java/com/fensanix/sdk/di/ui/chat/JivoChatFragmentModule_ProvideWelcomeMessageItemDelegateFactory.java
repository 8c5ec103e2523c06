/*
 * Supplies the chat list's welcome-message adapter delegate to Dagger. Each get() call goes
 * through the static provide method to the module, so code outside a factory instance gets the
 * same null check.
 */
package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.ui.chat.items.ChatEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory implements Factory<AdapterDelegate<ChatEntry>> {
  private final JivoChatFragmentModule module;

  public JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(JivoChatFragmentModule module) {
    this.module = module;
  }

  public static JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory create(
      JivoChatFragmentModule module) {
    return new JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory(module);
  }

  public static AdapterDelegate<ChatEntry> provideWelcomeMessageItemDelegate(
      JivoChatFragmentModule instance) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null, so a missing delegate fails here rather than later in the adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomeMessageItemDelegate());
  }

  @Override
  public AdapterDelegate<ChatEntry> get() {
    // Nothing is cached here: each call asks the module again, and whether the same delegate comes
    // back is up to the module method.
    return provideWelcomeMessageItemDelegate(module);
  }
}
