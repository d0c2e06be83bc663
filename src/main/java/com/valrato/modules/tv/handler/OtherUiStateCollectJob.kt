/*
 * Suspends while collecting otherUiState, routing every emitted value through one collector bound
 * to this fragment.
 */
package com.valrato.modules.tv.handler

suspend fun BlockFragment.collectOtherUiState() {
    viewModel.otherUiState.collect(OtherUiStateCollector(this))
}
