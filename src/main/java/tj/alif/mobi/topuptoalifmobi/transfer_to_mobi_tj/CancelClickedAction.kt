/*
 * Adapts a callback-and-label pair into a no-argument action that runs the callback.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

internal class CancelClickedAction(
    cancelClicked: Pair<Function0<Unit>, String>
) : Function0<Unit> {

   /**
    * The callback is taken out of the pair once, at construction.
    */
   private val cancelClicked: Function0<Unit> = cancelClicked.component1()

    override fun invoke() = cancelClicked.invoke()
}
