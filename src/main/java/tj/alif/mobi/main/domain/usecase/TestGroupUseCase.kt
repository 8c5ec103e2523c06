/*
 * Contract for a suspending call that sets up test group settings.
 */
package tj.alif.mobi.main.domain.usecase

interface TestGroupUseCase {
    suspend fun initialTestSettings()

}
