/*
 * A mutable map entry that views one slot of two parallel arrays; key and value are read at index
 * on each access, and setValue writes into the shared values array.
 */
package app.collections

class WebViewErrorDispatcher<K, V>(
    @JvmField
    val keys: Array<K>,
    @JvmField
    val values: Array<V>,
    @JvmField
    val index: Int
) : MutableMap.MutableEntry<K, V> {
    override val key: K get() = keys[index]
    override val value: V get() = values[index]

    override fun setValue(newValue: V): V {
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }
}
