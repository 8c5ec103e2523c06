/*
 * Carries a row offset and a row limit in private properties without public getters.
 */
package tj.alif.mobi.core.network.retrofit

data class LimitedDataRequestParams(
    private val rowsOffset: Int,
    private val rowsLimit: Int
)
