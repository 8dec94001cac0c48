package composites

/** Up to six use cases and bindings of the graph handed on together, in the order given. */
class UseCaseSet(
    val members: List<Any>
) {
    constructor(vararg members: Any) : this(members.toList())
}
