/*
 * Contract only: implementers expose the backing map and decide how defaults are computed.
 */
package fennodor.bookModule.security

/**
 * A mutable map that can answer an absent key with a default computed from the key.
 */
interface DefaultMap<K, V> : MutableMap<K, V> {
    val map: MutableMap<K, V>
    fun getOrImplicitDefault(key: K): V
}
