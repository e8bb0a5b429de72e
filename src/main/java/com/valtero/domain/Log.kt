/*
 * Shorthands that send the receiver string to Timber, at debug or error level.
 */
package com.valtero.domain

import timber.log.Timber

fun String.logD() = Timber.d(this)

fun String.logE() = Timber.e(this)
