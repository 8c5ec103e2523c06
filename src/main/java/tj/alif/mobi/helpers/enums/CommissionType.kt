package tj.alif.mobi.helpers.enums

enum class CommissionType(val value: String = "percent") {
    PERCENT("percent"),
    DIRAM("diram"),
    /**
     * KOPEYKA takes the constructor default, so its value is "percent", not "kopeyka".
     */
    KOPEYKA,
    FIXED("fixed")
}
