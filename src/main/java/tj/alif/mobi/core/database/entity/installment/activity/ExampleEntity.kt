package tj.alif.mobi.core.database.entity.installment.activity

/**
 * There is no own id, so equality compares all five fields, idActivity included.
 */
data class ExampleEntity(
    val idActivity: Int,
    val title: String,
    val image: String,
    val description: String,
    val header: String
)
