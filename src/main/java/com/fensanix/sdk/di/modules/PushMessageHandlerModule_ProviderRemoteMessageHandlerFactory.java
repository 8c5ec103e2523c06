/*
 * Gives one static entry point that has PushMessageHandlerModule build a RemoteMessageHandler from
 * six dependencies: the Moshi parser, the push message handler, schedulers, the push API, and the
 * profile and history repositories.
 */
package com.fensanix.sdk.di.modules;

import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.push.RemoteMessageHandler;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.support.async.Schedulers;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and declares no constructor or get, so only the static method below can be
 * used, and callers must resolve all six arguments first.
 */
public  abstract class PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory implements Factory<RemoteMessageHandler> {
  public static RemoteMessageHandler providerRemoteMessageHandler(PushMessageHandlerModule instance,
      Moshi parser, PushMessageHandler pushMessageHandler, Schedulers schedulers, PushApi pushApi,
      ProfileRepository profileRepository, HistoryRepository historyRepository) {
    // Arguments reach the module in the order received, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerRemoteMessageHandler(parser, pushMessageHandler, schedulers, pushApi, profileRepository, historyRepository));
  }
}
