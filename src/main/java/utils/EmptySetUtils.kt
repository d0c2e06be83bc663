package utils

/**
 * The empty annotation set that the Moshi adapters pass to Moshi.adapter(type, annotations, name).
 */
object EmptySetUtils {
    fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()
}
