package values

/**
 * A value the graph builds by its kind and hands on; the wrapping form keeps the wrapped value as
 * its target.
 */
class ValueWrapper private constructor(
    val kind: Int,
    val target: ValueWrapper?,
) {
    constructor(kind: Int) : this(kind, null)

    constructor(target: ValueWrapper) : this(target.kind, target)
}
