/*
 * Adapts a callback-and-label pair into a no-argument action that runs only the callback.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

internal class AccessClickedAction(
    val accessClicked: Pair<Function0<Unit>, String>
) : Function0<Unit> {

    override fun invoke() = accessClicked.component1().invoke()
}
