/*
 * Helpers for merging maps and for running blocks based on whether a collection is empty.
 */
package de.valvonor.kuechen.core.utils.extensions

fun <K, V> Map<K, V>.mergeReduce(
    other: Map<K, V>,
    reduce: (v1: V, v2: V) -> V = { _, b -> b }
) = toMutableMap().apply {
    for ((k, v) in other) {
        (get(k)?.let { reduce(v, it) } ?: v).let { put(k, it) }
    }
}

inline fun <T, C : Collection<T>?> C.ifIsNotNullOrEmptyThen(block: C.() -> Unit) {
    if (this?.isNotEmpty() == true) {
        block()
    }
}

inline fun <T> Collection<T>?.ifIsNullOrEmptyThen(block: () -> Unit, ) {
    if (this == null || this.isEmpty()) {
        block()
    }
}

/**
 * Null counts as size 0, so it gives false.
 */
inline fun <T> Collection<T>?.hasMultipleItems(): Boolean = (this?.size ?: 0) > 1

@Suppress("NOTHING_TO_INLINE")
inline fun <T> List<T>.ifEmptyThen(block: List<T>.() -> Unit) = let { if(it.isEmpty()) { block() } }
