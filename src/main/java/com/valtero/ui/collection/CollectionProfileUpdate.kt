/*
 * Fills the profile header from a ProfileResponse. Glide loads the avatar and the plain text
 * fields are copied over. collectionSize alone drives the three level rows (their labels, tints
 * and checkboxes) and the guru label.
 */
package com.valtero.ui.collection

import android.content.res.ColorStateList
import android.view.View
import com.valtero.R
import com.valtero.data.remote.pojo.ProfileResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

internal fun CollectionFragment.updateProfile(response: ProfileResponse) {
    binding.apply {
        // The avatar is circle-cropped and cross-faded in, with a placeholder shown while loading.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(requireContext())
            .load(response.avatar)
            .placeholder(R.drawable.ic_avatar_collection)
            .apply(RequestOptions().apply(RequestOptions.circleCropTransform()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivAvatar)
        tvUsername.text = response.fullName
        tvLocation.text = response.location
        tvCollectionValue.text = response.collectionSize.toString()
        tvWishListValue.text = response.wishlistSize.toString()
        tvLevelValue.text = response.level
        // Each row shows progress capped at its threshold. For example, collectionSize 15 gives
        // Beginner (10/10), Professional (15/20) and Expert (15/30).
        iBeginnerLevel.tvLevel.text =
            "${getString(R.string.beginner)} (${if (response.collectionSize > 10) "10" else "${response.collectionSize}"}/10)"
        iProfessionalLevel.tvLevel.text =
            "${getString(R.string.professional)} (${if (response.collectionSize > 20) "20" else "${response.collectionSize}"}/20)"
        iExpertLevel.tvLevel.text =
            "${getString(R.string.expert)} (${if (response.collectionSize > 30) "30" else "${response.collectionSize}"}/30)"
        // Меняем цвет фона для уровня Новичок
        val color = if (response.collectionSize <= 10) {
            peachyWhite
        } else {
            lavenderMist
        }
        iBeginnerLevel.clLevel.backgroundTintList = ColorStateList.valueOf(color)
        // Меняем цвет фона для уровеня Профи
        val professionalColor = if (response.collectionSize in 11..20) {
            peachyWhite
        } else {
            lavenderMist
        }
        iProfessionalLevel.clLevel.backgroundTintList = ColorStateList.valueOf(professionalColor)
        // Меняем цвет фона для уровеня Эксперт
        val expertColor = if (response.collectionSize in 21..30) {
            peachyWhite
        } else {
            lavenderMist
        }
        iExpertLevel.clLevel.backgroundTintList = ColorStateList.valueOf(expertColor)
        // The checkboxes use >=, so at exactly 10 the Beginner row is both checked and still
        // highlighted.
        iBeginnerLevel.cbDone.isChecked = response.collectionSize >= 10
        iProfessionalLevel.cbDone.isChecked = response.collectionSize >= 20
        iExpertLevel.cbDone.isChecked = response.collectionSize >= 30
        // The guru label appears only from 31, the same range in which no row is highlighted.
        tvGuruLevel.visibility =
            if (response.collectionSize > 30) View.VISIBLE else View.GONE
    }
}
