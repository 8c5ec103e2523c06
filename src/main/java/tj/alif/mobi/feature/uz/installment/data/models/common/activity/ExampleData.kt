/*
 * Groups four text fields (description, image, title and header) into one value.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.activity

data class ExampleData(
    val description: String,
    val image: String,
    val title: String,
    val header: String,
)
