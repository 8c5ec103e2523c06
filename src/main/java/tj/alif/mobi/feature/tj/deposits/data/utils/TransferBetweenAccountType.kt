/*
 * Enumerates two transfer directions; the lower snake case constants give matching name strings.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

enum class TransferBetweenAccountType() {
    withdrawal,
    top_up
}
