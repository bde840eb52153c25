/*
 * A read-only list that returns delegate elements at positions mapped through delegateIndex, with
 * the delegate's size.
 */
package fennodor.bookModule.security

open class DelegatingList<out T>(private val delegate: List<T>) : AbstractList<T>() {
    override fun get(index: Int): T = delegate[delegateIndex(index)]
    override val size: Int get() = delegate.size
}
