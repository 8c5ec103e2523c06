/*
 * Creates UploadingFileItemViewModel instances whose only dependency is an AgentRepository taken
 * from the stored provider. get() resolves the provider and forwards the result to newInstance,
 * which calls the constructor.
 */
package com.fensanix.sdk.ui.chat.items.message.uploading.file;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class UploadingFileItemViewModel_Factory implements Factory<UploadingFileItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public UploadingFileItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public UploadingFileItemViewModel get() {
    // Each call resolves the provider anew and returns a distinct view model, because nothing here
    // keeps earlier results.
    return newInstance(agentRepositoryProvider.get());
  }

  public static UploadingFileItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new UploadingFileItemViewModel_Factory(agentRepositoryProvider);
  }

  public static UploadingFileItemViewModel newInstance(AgentRepository agentRepository) {
    return new UploadingFileItemViewModel(agentRepository);
  }
}
