/*
 * Builds a details view model bound to one zodiac id given at creation.
 */
package com.valtero.ui.home.zodiacDetails

interface ZodiacDetailsVMFactory {

    fun create(zodiacId: Int): ZodiacDetailsVM
}
