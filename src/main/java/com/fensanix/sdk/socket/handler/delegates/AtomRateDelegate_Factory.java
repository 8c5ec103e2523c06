/*
 * Supplies AtomRateDelegate instances for Dagger from one RatingRepository provider, which stays
 * unresolved until get() is called.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.rating.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomRateDelegate_Factory implements Factory<AtomRateDelegate> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public AtomRateDelegate_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  public static AtomRateDelegate_Factory create(
      Provider<RatingRepository> ratingRepositoryProvider) {
    return new AtomRateDelegate_Factory(ratingRepositoryProvider);
  }

  public static AtomRateDelegate newInstance(RatingRepository ratingRepository) {
    return new AtomRateDelegate(ratingRepository);
  }

  @Override
  public AtomRateDelegate get() {
    // Each call asks the provider for the rating repository and constructs a new delegate;
    // newInstance is the same step for a repository the caller already has.
    return newInstance(ratingRepositoryProvider.get());
  }
}
