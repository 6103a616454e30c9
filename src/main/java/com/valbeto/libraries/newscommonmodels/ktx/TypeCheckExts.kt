/*
 * Extension helpers that run a lambda only when a nullable receiver matches a check (null,
 * non-null, blank, non-blank, empty or non-empty collection). Each returns the receiver unchanged,
 * so checks can chain, e.g. x.onNonNull { show(it) }.onNull { hide() }.
 */
package com.valbeto.libraries.newscommonmodels.ktx

//null check
fun <R> R?.onNonNull(block: (R) -> Unit): R? {
    if (this != null) {
        block(this)
    }
    return this
}

//null check
fun <R> R?.onNull(block: () -> Unit): R? {
    if (this == null) {
        block()
    }
    return this
}

/**
 * Unlike the others, this returns a non-null value: the receiver if present, or else the block's
 * result, which is computed only on null.
 */
fun <R> R?.orElse(block: () -> R): R = this ?: block()


/**
 * Whitespace-only text counts as blank, so "  " skips the block.
 */
fun String?.onNonBlank(block: (String) -> Unit): String? {
    if (!this.isNullOrBlank()) {
        block(this)
    }
    return this
}

fun String?.onNullOrBlank(block: () -> Unit): String? {
    if (this.isNullOrBlank()) {
        block()
    }
    return this
}

fun String?.onNonEmpty(block: () -> Unit): String? {
    if (!this.isNullOrEmpty()) {
        block()
    }
    return this
}
fun <T> Collection<T>?.onNonEmpty(block: (Collection<T>) -> Unit): Collection<T>? {
    if (!this.isNullOrEmpty()) {
        block(this)
    }
    return this
}

fun <T> Collection<T>?.onNullOrEmpty(block: () -> Unit): Collection<T>? {
    if (this.isNullOrEmpty()) {
        block()
    }
    return this
}
