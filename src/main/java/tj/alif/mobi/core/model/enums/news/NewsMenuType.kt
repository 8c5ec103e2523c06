/*
 * Each menu type carries a fixed string in value; for example, INFOBLOCK holds "infoBlock".
 */
package tj.alif.mobi.core.model.enums.news

enum class NewsMenuType(val value: String) {
    ALL("all"),
    NEWS("news"),
    PUSH("push"),
    INFOBLOCK("infoBlock"),
}
