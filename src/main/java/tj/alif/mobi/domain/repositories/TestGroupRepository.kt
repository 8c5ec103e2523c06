/*
 * Declares a single synchronous call that returns the test group as a String.
 */
package tj.alif.mobi.domain.repositories

interface TestGroupRepository {
    fun getTestGroup(): String
}
