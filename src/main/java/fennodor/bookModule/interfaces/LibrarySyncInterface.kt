/*
 * Callbacks for library sync: the loading state, success with a favorites count, and failure.
 */
package fennodor.bookModule.interfaces

interface LibrarySyncInterface {
    fun syncBooksDone(booksFavCount: Int, withMessage: Boolean)
    fun syncBooksFailed(withMessage: Boolean)
    fun setSyncLoading(busyForSync: Boolean)
}
