/*
 * On any success result, restarts identification on the owner with the stored tag and true; the
 * result's contents are ignored.
 */
package uz.myid.android.sdk

internal class RequestConfigurator(
    private val owner: IdentificationViewModel,
    private val tag: String
) : (SuccessResult) -> Unit {
    override operator fun invoke(result: SuccessResult) {
        owner.startIdentification(tag, true)
    }
}
