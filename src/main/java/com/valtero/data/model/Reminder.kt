/*
 * Immutable reminder record; @Parcelize generates its Parcelable code so it can travel in Bundles.
 */
package com.valtero.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Parcelize
data class Reminder(
  val id: Int,
  val type: String,
  val drawableResId: Int,
  val daysOfWeek: List<Int>,
  val dateTime: OffsetDateTime
) : Parcelable
