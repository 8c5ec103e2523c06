/*
 * Declares the single contract for loading test group configuration.
 */
package tj.alif.mobi.main.domain

interface TestGroupRepository {
    suspend fun initConfigs()
}
