package holders

/** Up to three dependencies handed on together; the graph fills them by position or slot by slot. */
class DependencyHolder {
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    constructor(primary: Any, secondary: Any, tertiary: Any) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor()
}
