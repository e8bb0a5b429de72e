/*
 * Sealed home-screen states: Ok, network failure, or empty stones.
 */
package com.valtero.domain

sealed class HomeScreenErrorState {
    data object Ok : HomeScreenErrorState()
    data object NetworkError: HomeScreenErrorState()
    data object EmptyStones: HomeScreenErrorState()
}
