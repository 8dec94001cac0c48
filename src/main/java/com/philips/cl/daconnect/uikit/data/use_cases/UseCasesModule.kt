/*
 * Declares UseCasesModule, an empty interface with no members or supertypes.
 */
package com.philips.cl.daconnect.uikit.data.use_cases

interface UseCasesModule
