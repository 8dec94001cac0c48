package bundles

/** Six use cases handed on together; the graph fills them by position or slot by slot. */
class UseCaseBundle {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    var quinary: Any? = null
    var senary: Any? = null

    constructor(primary: Any, secondary: Any, tertiary: Any, quaternary: Any, quinary: Any, senary: Any) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.senary = senary
    }

    constructor()
}
