/*
 * Builds AgentRepositoryImpl for Dagger from two providers, Schedulers and SdkDb. The constructor
 * and create() only keep the providers; get() resolves both and passes them to newInstance() in
 * the repository constructor's order.
 */
package com.fensanix.sdk.model.repository.agent;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentRepositoryImpl_Factory implements Factory<AgentRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SdkDb> dbProvider;

  public AgentRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SdkDb> dbProvider) {
    this.schedulersProvider = schedulersProvider;
    this.dbProvider = dbProvider;
  }

  public static AgentRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SdkDb> dbProvider) {
    return new AgentRepositoryImpl_Factory(schedulersProvider, dbProvider);
  }

  public static AgentRepositoryImpl newInstance(Schedulers schedulers, SdkDb db) {
    return new AgentRepositoryImpl(schedulers, db);
  }

  @Override
  public AgentRepositoryImpl get() {
    // Schedulers is resolved before SdkDb; both are fetched on every call, and a new repository is
    // returned each time.
    return newInstance(schedulersProvider.get(), dbProvider.get());
  }
}
