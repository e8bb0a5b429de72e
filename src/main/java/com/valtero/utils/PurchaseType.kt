/*
 * Four purchase types, with ordinals 0 to 3 in declaration order.
 */
package com.valtero.utils

enum class PurchaseType { TRIAL, TRIAL_2, TRIAL_3, SPECIAL }
