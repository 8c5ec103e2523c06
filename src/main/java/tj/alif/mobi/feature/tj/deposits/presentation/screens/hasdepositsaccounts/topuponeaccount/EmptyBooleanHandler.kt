package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

/**
 * Заглушка, используемая когда требуется пустой обработчик Boolean.
 */
internal object EmptyBooleanHandler : (Boolean) -> Unit {
    /**
     * Ignores the value; as an object, one instance serves every caller.
     */
    override fun invoke(value: Boolean) = Unit
}
