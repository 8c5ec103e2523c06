/*
 * Holds one provider's display, ordering and cash-back fields as a plain value.
 */
package tj.alif.mobi.core.model.provider

data class BaseProvider(
    val id: Int,
    val title: String,
    val img: String,
    val index: Int,
    val cashBackRate: String,
    val type: String,
    val serviceName: String?
)
