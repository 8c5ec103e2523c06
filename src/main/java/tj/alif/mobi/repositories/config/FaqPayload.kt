/*
 * One FAQ entry with a section id, a section title, a question and an answer, plus a private
 * screen value; every text field is nullable.
 */
package tj.alif.mobi.repositories.config

data class FaqPayload(
    val sectionID: Int,
    val section: String?,
    val question: String?,
    val answer: String?,
    private val screen: String?)
