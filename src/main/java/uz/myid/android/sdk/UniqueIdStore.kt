package uz.myid.android.sdk

/** This installation's id, kept in the SDK's preferences and read once a run. */
internal object UniqueIdStore {
    var uniqueId: String? = null
}
