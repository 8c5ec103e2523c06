/*
 * Assigns storage on an existing UserMessageDelegate, overwriting any value the field held.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.storage.SharedStorage;

public final class UserMessageDelegate_MembersInjector {

  public static void injectStorage(UserMessageDelegate instance, SharedStorage storage) {
    instance.storage = storage;
  }

}
