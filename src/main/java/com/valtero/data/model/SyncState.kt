/*
 * Closed set of sync outcomes, so a when-expression over it can be exhaustive.
 */
package com.valtero.data.model

sealed interface SyncState {
  data object Success : SyncState
  data object InProgress : SyncState
  data object GenericError : SyncState
}
