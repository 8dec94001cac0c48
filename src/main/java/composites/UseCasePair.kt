package composites

/** Dependencies of the graph handed on together, in the order given. */
class UseCasePair(
    val members: List<Any>
) {
    constructor(vararg members: Any) : this(members.toList())
}
