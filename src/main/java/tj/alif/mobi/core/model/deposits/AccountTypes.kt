package tj.alif.mobi.core.model.deposits

/**
 * Renaming these lowercase constants changes their name() and valueOf() strings.
 */
enum class AccountTypes {
    term_deposit,  // Срочный вклад
    on_demand_deposit,   // Вклад до востребования
    saving_account  // Накопительный счет
}
