/*
 * Two kinds of filter: by category or by region.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

enum class FilterType { CATEGORY, REGION}
