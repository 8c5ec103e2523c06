/*
 * Builds an identification job request from the values stored in the repository, device checks and
 * SDK settings, then sends it and hands each result on for verification. The device checks read
 * Android system properties and a shared-folder probe. A random number and a signature derived
 * from selected form fields go with the request as the X-Number and X-Signature headers. The
 * request flow runs on the IO dispatcher, and errors raised in it are passed to JobErrorEmitter.
 * VerificationFlowLambda collects each result, and a newer result cancels unfinished handling of
 * the previous one.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.telephony.TelephonyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.data.request.JobRequest

class DeviceJobRequestLambda(
    private val sessionType: Int,
    private val context: Context,
    private val bitmap: Bitmap,
    private val deviceToken: String,
    private val repository: IdentificationViewModel,
) {
    suspend operator fun invoke() {
        val pinfl: String? = repository.pinfl
        val passport: String? = repository.passport
        val dateOfBirth: String? = repository.dateOfBirth
        val documentNumber: String? = repository.documentNumber
        val uniqueId = repository.uniqueId ?: ""
        val deviceModel = Build.MODEL ?: "Unknown"

        // An empty property value becomes "-1" so it can match neither "1" nor "0". The device is
        // flagged if the qemu flag is "1", ro.secure is "0", or a shared folder is found.
        val qemu = SystemPropertyReader.getProperty("ro.kernel.qemu").ifEmpty { "-1" }
        val isEmulator =
            qemu == "1" ||
                SystemPropertyReader.getProperty("ro.secure").ifEmpty { "-1" } == "0" ||
                DeviceInfo.hasSharedFolder()

        val deviceBlock =
            JobRequest.Device.Details(
                deviceModel,
                isEmulator,
                DeviceInfo.getManufacturer(),
                "2.2.9",
            )

        val qemu2 = SystemPropertyReader.getProperty("ro.kernel.qemu").ifEmpty { "-1" }
        val rooted =
            qemu2 == "1" ||
                SystemPropertyReader.getProperty("ro.secure").ifEmpty { "-1" } == "0" ||
                DeviceInfo.hasSharedFolder()

        // The same property values are also sent raw. The operator names come from
        // TelephonyManager and fall back to empty when the phone service is not a
        // TelephonyManager.
        val settings =
            JobRequest.Device.Settings(
                false,
                true,
                rooted,
                DeviceInfo.hasSharedFolder(),
                SystemPropertyReader.getProperty("ro.kernel.qemu").ifEmpty { "-1" },
                SystemPropertyReader.getProperty("ro.secure").ifEmpty { "-1" },
                (context.getSystemService("phone") as? TelephonyManager)?.simOperatorName ?: "",
                (context.getSystemService("phone") as? TelephonyManager)?.networkOperatorName ?: "",
                sessionType,
                deviceToken,
            )

        val device = JobRequest.Device(uniqueId, deviceBlock, "Android", settings)
        val jobRequest =
            JobRequest(
                pinfl,
                passport,
                dateOfBirth,
                documentNumber,
                device,
                SdkSettings.threshold,
                repository.lastInput,
                SdkSettings.externalId?.takeIf { it.isNotEmpty() },
                if (SdkSettings.residency == MyIdResidentType.USER_DEFINED) {
                    // For USER_DEFINED residency the flag is the inverse of SdkSettings.completed.
                    // For any other residency it is true unless the residency is NON_RESIDENT.
                    !SdkSettings.completed
                } else {
                    SdkSettings.residency != MyIdResidentType.NON_RESIDENT
                },
            )

        // These values are the only input to the signature. pass_data falls back from pinfl to
        // passport data to empty, and photo_from_camera is always empty.
        val formFields =
            mapOf(
                "pass_data" to (jobRequest.pinfl ?: jobRequest.passportData ?: ""),
                "birth_date" to (jobRequest.birthDate ?: ""),
                "photo_from_camera" to "",
                "client_id" to (SdkSettings.clientId ?: ""),
            )

        // The number is one prefix digit from 1 to 4 followed by digits 1 to 8 in random order,
        // nine characters in all, for example "372518463".
        var number = ""
        try {
            val prefix = listOf(1, 2, 3, 4).random()
            val digits = listOf(1, 2, 3, 4, 5, 6, 7, 8).shuffled()
            number = prefix.toString() + digits.joinToString("") { it.toString() }
        } catch (_: Throwable) {
        }

        var signature = ""
        try {
            // The first digit picks the list of field names OperatorsTable joins and digests, in
            // that order. An unknown key yields an empty list, so an empty string is digested.
            val key = number.first().toString()
            val digitText = number.substring(1)
            val parts = OperatorsTable.fieldOrder[key]
                ?.map { formFields[it] ?: "" }
                ?: emptyList()

            val startSource = OperatorsTable.digest(parts.joinToString(""))
            var sum = ""
            // each digit after the first picks that many characters from the next 8-character block
            for (i in digitText.indices) {
                val start = i * 8
                val span = Integer.parseInt(digitText[i].toString())
                // For digits "72518463" the signature takes 7 characters from offset 0, then 2
                // from offset 8, then 5 from offset 16, and so on, 36 characters in total. This
                // needs a digest of up to 64 characters; if it is shorter, substring throws and
                // the signature stays empty.
                sum += startSource.substring(start, start + span)
            }
            signature = sum

        } catch (_: Throwable) {
        }

        // If either try block failed, the header it feeds is sent with an empty value.
        val headers = mapOf("X-Signature" to signature, "X-Number" to number)
        val jobRepository = IdentificationViewModel.getRepository(repository)

        flow(JobRequestFlow(jobRequest, jobRepository, headers))
            .catch(JobErrorEmitter())
            .flowOn(Dispatchers.IO)
            .collectLatest(
                VerificationFlowLambda(repository, context, bitmap, headers)::invoke,
            )
    }
}
