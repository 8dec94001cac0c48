/*
 * Subclasses BaseViewModel without adding members, so it has only what BaseViewModel provides.
 */
package app.belvitec

import app.core.BaseViewModel

class BelviTecDefaultHandler : BaseViewModel()
