/*
 * Callable bound to a CardFragment that opens the gallery at the tapped photo. It passes the image
 * of every item now in the collection adapter and marks the collection as the source.
 */
package com.valtero.ui.card

import androidx.navigation.fragment.findNavController
import com.valtero.extensions.navigateSafe
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MyCollectionPhotoClickHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : Function1<Any?, Any?>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    override fun invoke(position: Any?): Any? {
        // The position arrives untyped and must be a Number; its int value selects the photo, so 2
        // opens the third image.
        val selected = (position as Number).toInt()
        (this.receiver as CardFragment).run {
            findNavController().navigateSafe(
                CardFragmentDirections.actionThisToGallery(
                    photos = myCollectionAdapter.currentList
                        .map { photo -> photo.image }.toTypedArray(),
                    selectedPhoto = selected,
                    isFromCollection = true
                )
            )
        }
        return Unit
    }
}
