/*
 * Supplies AgentTextItemViewModel instances from a single AgentRepository provider. get() pulls a
 * repository from the provider and hands it to newInstance, which calls the constructor.
 */
package com.fensanix.sdk.ui.chat.items.message.text.agent;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AgentTextItemViewModel_Factory implements Factory<AgentTextItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AgentTextItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public AgentTextItemViewModel get() {
    // A new view model is made on each call, and the provider is asked again each time rather than
    // once up front.
    return newInstance(agentRepositoryProvider.get());
  }

  public static AgentTextItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AgentTextItemViewModel_Factory(agentRepositoryProvider);
  }

  public static AgentTextItemViewModel newInstance(AgentRepository agentRepository) {
    return new AgentTextItemViewModel(agentRepository);
  }
}
