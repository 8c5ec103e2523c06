/*
 * Factory that creates a new ImageEncryptor on each call.
 */
package uz.myid.android.sdk

internal object EmptyRepositoryFactory : () -> ImageEncryptor {
    override operator fun invoke(): ImageEncryptor = ImageEncryptor()
}
