/*
 * Builds PaginationRepositoryImpl for Dagger with Schedulers as its only dependency, held as a
 * provider and resolved in get().
 */
package com.fensanix.sdk.model.repository.pagination;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaginationRepositoryImpl_Factory implements Factory<PaginationRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public PaginationRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static PaginationRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new PaginationRepositoryImpl_Factory(schedulersProvider);
  }

  public static PaginationRepositoryImpl newInstance(Schedulers schedulers) {
    return new PaginationRepositoryImpl(schedulers);
  }

  @Override
  public PaginationRepositoryImpl get() {
    // Each get() resolves Schedulers again and returns a separate repository instance; sharing one
    // across callers needs a scoped provider around this factory.
    return newInstance(schedulersProvider.get());
  }
}
