package uz.myid.android.sdk

object EmptyRepositoryFactory : () -> Repository {
    /**
     * Returns a new Repository on every call. Nothing is cached.
     */
    override operator fun invoke(): Repository = Repository()
}
