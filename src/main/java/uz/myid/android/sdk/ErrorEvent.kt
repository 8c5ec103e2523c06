package uz.myid.android.sdk

import io.ktor.client.statement.HttpResponse
import uz.myid.android.sdk.capture.MyIdException

/** A response that HttpResponseHandler found to be an error, with the exception made from its body. */
internal data class ErrorEvent(val exception: MyIdException, val response: HttpResponse)
