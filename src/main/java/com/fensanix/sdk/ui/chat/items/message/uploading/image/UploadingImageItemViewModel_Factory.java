/*
 * Creates UploadingImageItemViewModel instances from one AgentRepository provider. The provider is
 * resolved inside get(), not in the constructor, and the repository is passed through newInstance
 * to the view model constructor.
 */
package com.fensanix.sdk.ui.chat.items.message.uploading.image;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class UploadingImageItemViewModel_Factory implements Factory<UploadingImageItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public UploadingImageItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public UploadingImageItemViewModel get() {
    // Every call produces a new view model and asks the provider again, so results are never
    // shared between calls.
    return newInstance(agentRepositoryProvider.get());
  }

  public static UploadingImageItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new UploadingImageItemViewModel_Factory(agentRepositoryProvider);
  }

  public static UploadingImageItemViewModel newInstance(AgentRepository agentRepository) {
    return new UploadingImageItemViewModel(agentRepository);
  }
}
