/*
 * Every field defaults to false or null, and only isForwardEnabled can change after construction.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

data class CheckPhoneState(
    var isForwardEnabled: Boolean = false,

    val isLoading: Boolean = false,
  val error: String? = null,
  val isEmpty: Boolean = false,
  val ownerName: String? = null

)
