/*
 * Lists card token states, each paired with a lowercase string private to the enum.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent

enum class TokenState(private val state: String) {

    CHECK("check"),
    Default("default"),
    Empty("empty"),
    Active("active"),
    Tokenized("tokenized"),
    IN_ACTIVE("inactive"),
    LOCAL_TOKEN("local_token")
}
