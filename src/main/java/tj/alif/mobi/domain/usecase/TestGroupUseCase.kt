/*
 * Returns the test group as a plain String, synchronously, with no Flow or suspend.
 */
package tj.alif.mobi.domain.usecase

interface TestGroupUseCase {
    fun getTestGroup(): String
}
