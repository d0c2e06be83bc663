package app.collections

/**
 * A read-only map entry holding a key and a value.
 */
class ReadOnlyEntry<K, V>(
    override val key: K,
    override val value: V
) : Map.Entry<K, V>
