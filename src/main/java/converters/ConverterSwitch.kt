package converters

/** A converter binding of the graph picked by its kind; one built over another converter keeps that one as its inner converter. */
class ConverterSwitch(
    val kind: Int,
    val inner: ConverterSwitch?
) {
    constructor(kind: Int) : this(kind, null)

    constructor(inner: ConverterSwitch) : this(inner.kind, inner)
}
