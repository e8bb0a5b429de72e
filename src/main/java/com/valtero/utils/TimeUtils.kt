package com.valtero.utils

/**
 * Pads to two digits: 7 becomes "07", 12 stays "12"; negatives also get a leading zero, so -3
 * becomes "0-3".
 */
fun displaySlot(
    slotId: Long
): String = if (slotId / 10 > 0) "$slotId" else "0$slotId"

// The timer calls it on each part of the time.
@JvmName("displaySlotOf")
fun Long.displaySlot(): String = displaySlot(this)
