/*
 * Demo screen entry; every field defaults to null, and country is private to the class.
 */
package tj.alif.mobi.repositories.identification

data class IdentificationDemoModel(
    val titleLocalised: String? = null,
    val img: String? = null,
    val type: String? = null,
    private val country: String? = null
)
