/*
 * Fulfils the test group setup by handing it directly to the injected repository's initConfigs,
 * with no logic of its own.
 */
package tj.alif.mobi.main.domain.usecase

import javax.inject.Inject
import tj.alif.mobi.main.domain.TestGroupRepository

class TestGroupUseCaseImpl @Inject constructor(private val repository: TestGroupRepository) : TestGroupUseCase {

    override suspend fun initialTestSettings() {
        repository.initConfigs()
    }

}
