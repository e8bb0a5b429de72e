/*
 * Loads one zodiac sign by id when the view model is created and exposes it two ways. The raw
 * response lives in one state flow. zodiacSF maps it to the header model and stays null until the
 * load completes, while stones emits the sign's stone list only once a response exists.
 * provideFactory wraps the injected assisted factory so ViewModelProvider can build the view model
 * with its id.
 */
package com.valtero.ui.home.zodiacDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.valtero.data.remote.pojo.ZodiacDetailsResponse
import com.valtero.data.remote.pojo.ZodiacStoneDto
import com.valtero.data.repository.DataRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The header values of one zodiac sign as the details sheet shows them.
 */
data class ZodiacDetailsUiModel(
    val image: String,
    val name: String,
    val dates: String,
    val chakra: String,
    val planet: String,
    val elements: String,
)

/**
 * Loads one zodiac sign with its stones; built through ZodiacDetailsVMFactory with the id from
 * the navigation arguments.
 */
class ZodiacDetailsVM(
    private val dataRepository: DataRepository,
    private val zodiacId: Int,
) : ViewModel() {

    private val zodiacDetailsMSF = MutableStateFlow<ZodiacDetailsResponse?>(null)

    val zodiacSF: StateFlow<ZodiacDetailsUiModel?> = zodiacDetailsMSF.map { zodiac ->
        zodiac?.let {
            ZodiacDetailsUiModel(
                image = it.image,
                name = it.name,
                dates = it.dateRange,
                chakra = it.chakra,
                planet = it.planet,
                elements = it.element,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * filterNotNull keeps this flow silent before the load and while the stored response is null,
     * so collectors never see a placeholder list.
     */
    val stones: Flow<List<ZodiacStoneDto>> = zodiacDetailsMSF.filterNotNull().map { it.stones }

    init {
        viewModelScope.launch {
            zodiacDetailsMSF.value = dataRepository.getZodiacById(zodiacId)
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: ZodiacDetailsVMFactory,
            zodiacId: Int,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // create ignores modelClass and returns the assisted factory's view model, so the cast
            // holds only when ZodiacDetailsVM is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(zodiacId) as T
        }
    }
}
