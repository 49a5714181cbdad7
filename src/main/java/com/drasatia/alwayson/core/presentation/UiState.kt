/*
 * Models a screen as success with data, an error with optional text, or loading.
 */
package com.drasatia.alwayson.core.presentation

sealed class UiState<out T> {
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val title: String? = null, val message: String? = null) : UiState<Nothing>()
    data object Loading : UiState<Nothing>()
}
