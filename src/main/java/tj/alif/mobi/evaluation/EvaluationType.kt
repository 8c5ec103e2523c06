/*
 * Three named rating scales; the constants carry no numbers, only declaration order.
 */
package tj.alif.mobi.evaluation

enum class EvaluationType {
    TWO,
    FIVE,
    TEN
}
