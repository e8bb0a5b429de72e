/*
 * Holds one stone's card. The loaded StoneDetailsDto and the chosen variant are combined in
 * cardDataSF into a CardUiModel, which is rebuilt whenever either flow emits. getStoneDetails
 * fills the details. The collection and wish-list actions call the repository and report through
 * one-shot channel events. After a successful change, onCollectionChanged signals a data change
 * and reloads the details, so the card shows the repository's current state. cardMode is read only
 * while the model is built, so it must be set before the details arrive.
 */
package com.valtero.ui.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valtero.data.billing.PremiumStatusProvider
import com.valtero.data.model.SyncState
import com.valtero.data.remote.pojo.StoneDetailsDto
import com.valtero.data.repository.DataRepository
import com.valtero.domain.CardUiModel
import com.valtero.domain.UiDataRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One stone's card: its details, the wish-list heart, adding the stone to the collection and
 * deleting the collection entry or one of its photos.
 */
class CardVM(
    val dataRepository: DataRepository,
    val uiDataRepository: UiDataRepository,
    val premiumStatusProvider: PremiumStatusProvider,
) : ViewModel() {

    /** "CARD_MODE" or "RECOGNITION_MODE", as the card was opened. */
    var cardMode = "CARD_MODE"

    /** The chosen variant image, 0 to 2; it becomes the main image. */
    var variant = 0
    /**
     * Only emissions from this flow rebuild cardDataSF; assigning variant does not.
     */
    val variantMSF = MutableStateFlow(0)

    private val stoneDetailsMSF = MutableStateFlow<StoneDetailsDto?>(null)

    /**
     * SharingStarted.Eagerly starts combining as soon as the ViewModel exists, so value stays
     * current without subscribers. It stays null until details load.
     */
    val cardDataSF: StateFlow<CardUiModel?> = combine(stoneDetailsMSF, variantMSF) { details, variant ->
        details?.let { toCardUiModel(it, variant) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Channel() is a rendezvous channel: each event goes to one collector, and send suspends until
     * a collector takes it.
     */
    private val _postCollectionResponseSuccessEvent = Channel<Unit>()
    val postCollectionResponseSuccessEvent = _postCollectionResponseSuccessEvent.receiveAsFlow()

    private val _syncProfileEvent = Channel<SyncState>()
    val syncProfileEvent = _syncProfileEvent.receiveAsFlow()

    /** True once a stone has been added to the collection. */
    private val _firstStoneEvent = Channel<Boolean>()
    val firstStoneEvent = _firstStoneEvent.receiveAsFlow()

    /** The collection or the wish list changed, so the screens showing them must reload. */
    private val _dataChangedEvent = Channel<Unit>()
    val dataChangedEvent = _dataChangedEvent.receiveAsFlow()

    /** -1 stands for the best match of the user's last recognition. */
    fun getStoneDetails(stoneId: Int) {
        viewModelScope.launch {
            // A stoneId of -1 with no classification result, or a result with no results, ends the
            // coroutine without any event. A null from the repository sends GenericError.
            val details = dataRepository.getRockById(if (stoneId == -1) bestMatchId() ?: return@launch else stoneId)
            if (details != null) {
                stoneDetailsMSF.value = details
            } else {
                _syncProfileEvent.send(SyncState.GenericError)
            }
        }
    }

    /**
     * The chance text loses its percent sign and is parsed as a float, and unparsable values count
     * as 0. For example, "45%" and "82.5%" pick the 82.5 entry. On ties the first result wins, and
     * an empty list gives null.
     */
    private fun bestMatchId(): Int? = dataRepository.postClassificationResponseSF.value?.results
        ?.maxByOrNull { it.chance.removeSuffix("%").toFloatOrNull() ?: 0f }?.stone?.id

    /**
     * Adds the stone with the classification the user has just made.
     */
    fun addToCollection() {
        // Both guards return before launching, so without loaded details or a classification
        // nothing is sent.
        val stoneId = stoneDetailsMSF.value?.id ?: return
        val classificationId = dataRepository.postClassificationResponseSF.value?.id ?: return
        viewModelScope.launch {
            val response = dataRepository.postCollection(stoneId, classificationId)
            if (response != null) {
                // The events are sent in this order, each send waiting until that event is
                // received, with the success sync state last.
                _postCollectionResponseSuccessEvent.send(Unit)
                _firstStoneEvent.send(true)
                _dataChangedEvent.send(Unit)
                _syncProfileEvent.send(SyncState.Success)
            } else {
                _syncProfileEvent.send(SyncState.GenericError)
            }
        }
    }

    fun updateWishList(isFavorite: Boolean) {
        val stoneId = stoneDetailsMSF.value?.id ?: return
        viewModelScope.launch {
            // Either call yields a SyncState, which onCollectionChanged both reports and acts on.
            val result = if (isFavorite) {
                dataRepository.addToWishList(stoneId)
            } else {
                dataRepository.removeFromWishList(stoneId)
            }
            onCollectionChanged(stoneId, result)
        }
    }

    /**
     * Deletes the user's collection entry of this stone with all its photos.
     */
    fun deleteCollection() {
        val details = stoneDetailsMSF.value ?: return
        // A stone the user has no collection entry for returns here without any event.
        val collectionId = details.userCollection?.id ?: return
        viewModelScope.launch {
            onCollectionChanged(details.id, dataRepository.deleteCollection(collectionId))
        }
    }

    /**
     * The gallery hands back the url of the removed photo; the repository needs the photo's id.
     */
    fun deleteCollectionPhoto(url: String) {
        val details = stoneDetailsMSF.value ?: return
        // The photo is matched by its image url, and the first match is used. If no photo matches,
        // nothing is sent.
        val photo = details.userCollection?.userPhotos?.firstOrNull { it.image == url } ?: return
        viewModelScope.launch {
            onCollectionChanged(details.id, dataRepository.deleteCollectionPhoto(photo.id))
        }
    }

    private suspend fun onCollectionChanged(stoneId: Int, result: SyncState) {
        _syncProfileEvent.send(result)
        // Only Success signals a change and reloads; on failure the card keeps its current
        // details. getStoneDetails launches its own coroutine, so this function does not wait for
        // the reload.
        if (result == SyncState.Success) {
            _dataChangedEvent.send(Unit)
            getStoneDetails(stoneId)
        }
    }

    private fun toCardUiModel(details: StoneDetailsDto, variant: Int): CardUiModel {
        val photos = details.photos
        return CardUiModel(
            mainImage = photos.getOrNull(variant)?.image ?: details.image ?: "",
            photo = if (cardMode == "RECOGNITION_MODE") {
                dataRepository.postClassificationResponseSF.value?.image
            } else {
                details.userCollection?.userPhotos?.firstOrNull()?.image
            },
            checkedVariant = variant,
            imageVariantStone0 = photos.getOrNull(0)?.image,
            imageVariantStone1 = photos.getOrNull(1)?.image,
            imageVariantStone2 = photos.getOrNull(2)?.image,
            stoneId = details.id,
            name = details.name,
            cost = uiDataRepository.getCostString(
                details.pricePerCaratFrom,
                details.pricePerCaratTo,
                details.pricePerPoundFrom,
                details.pricePerPoundTo
            ),
            isFavorite = details.isFavorite,
            imagePreview1 = photos.getOrNull(0)?.image,
            imagePreview2 = photos.getOrNull(1)?.image,
            imagePreview3 = photos.getOrNull(2)?.image,
            imagePreview4 = photos.getOrNull(3)?.image,
            images = photos,
            countPlus = if (photos.size > 4) "+${photos.size - 4}" else "",
            chemicalFormula = details.chemicalFormula ?: "",
            hardness = details.hardness ?: "",
            colors = details.colors ?: "",
            userCollection = details.userCollection,
            descriptionText = details.description ?: "",
            tabs = details.tags.map { it.name } + details.zodiacs.map { it.zodiac.name },
            healthRisks = details.healthRisks ?: "",
            articles = details.articles,
        )
    }
}
