/*
 * Wraps a mutable map and forwards every map operation to it, including equals, hashCode and
 * toString. It adds getOrImplicitDefault, which computes a value for keys that are absent.
 */
package fennodor.bookModule.security

class DefaultValueMap<K, V>(
    override val map: MutableMap<K, V>,
    private val defaultFunction: (K) -> V
) : DefaultMap<K, V> {

    override fun getOrImplicitDefault(key: K): V {
        // A null from map[key] can mean two things, so the key check decides: a key stored with
        // null returns null, and a missing key returns defaultFunction(key) without storing it.
        // For {a=1}, key b yields defaultFunction(b) and size stays 1.
        return map[key] ?: if (key in map) null as V else defaultFunction(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override val keys: MutableSet<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<V>
        get() = map.values

    override fun clear() {
        return map.clear()
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override fun equals(other: Any?): Boolean {
        return map.equals(other)
    }

    override fun get(key: K): V? {
        return map.get(key)
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    override fun putAll(from: Map<out K, V>) {
        return map.putAll(from)
    }

    override fun remove(key: K): V? {
        return map.remove(key)
    }

    override fun toString(): String {
        return map.toString()
    }
}
