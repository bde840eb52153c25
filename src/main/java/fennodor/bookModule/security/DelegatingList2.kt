/*
 * Presents a mutable list backed by delegate, so every change lands in delegate. add converts its
 * index with toDelegatePositionIndex; get, set and removeAt use toDelegateIndex; size and clear
 * pass through unchanged.
 */
package fennodor.bookModule.security

class DelegatingList2<T>(val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override fun add(index: Int, element: T) {
        delegate.add(toDelegatePositionIndex(index), element)
    }

    override fun clear() {
        return delegate.clear()
    }

    override fun get(index: Int): T {
        return delegate[toDelegateIndex(index)]
    }

    override val size: Int get() = delegate.size

    override fun removeAt(index: Int): T {
        return delegate.removeAt(toDelegateIndex(index))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(toDelegateIndex(index), element)
    }
}
