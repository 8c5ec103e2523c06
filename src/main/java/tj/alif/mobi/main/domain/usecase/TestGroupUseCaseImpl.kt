package tj.alif.mobi.main.domain.usecase

import tj.alif.mobi.main.domain.TestGroupRepository

class TestGroupUseCaseImpl(private val repository: TestGroupRepository) : TestGroupUseCase {

    /**
     * Pure delegation; failures from initConfigs reach the caller unchanged.
     */
    override suspend fun initialTestSettings() {
        repository.initConfigs()
    }

}
