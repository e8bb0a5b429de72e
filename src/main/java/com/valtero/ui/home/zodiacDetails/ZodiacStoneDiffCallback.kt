/*
 * Lets the stones list diff its updates: rows match by id, and a matched row is redrawn only when
 * == reports a change.
 */
package com.valtero.ui.home.zodiacDetails

import androidx.recyclerview.widget.DiffUtil
import com.valtero.data.remote.pojo.ZodiacStoneDto

class ZodiacStoneDiffCallback : DiffUtil.ItemCallback<ZodiacStoneDto>() {

    override fun areItemsTheSame(old: ZodiacStoneDto, new: ZodiacStoneDto): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(old: ZodiacStoneDto, new: ZodiacStoneDto): Boolean {
        return old == new
    }
}
