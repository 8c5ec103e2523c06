/*
 * Implements TestGroupUseCase by passing the call straight to an injected TestGroupRepository and
 * returning its String unchanged.
 */
package tj.alif.mobi.domain.usecase

import javax.inject.Inject
import tj.alif.mobi.domain.repositories.TestGroupRepository

class TestGroupUseCaseImpl @Inject constructor(private val repository : TestGroupRepository): TestGroupUseCase {
    override fun getTestGroup(): String {
      return repository.getTestGroup()
    }
}
