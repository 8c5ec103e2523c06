package uz.myid.android.sdk

internal data class SuccessResult(val response: MyIdHttpResponse) :
    IdentificationResult() {

    override fun toString(): String = "Success(response=$response)"
}
