/*
 * Keeps the game link for GamePlayFragment in the SavedStateHandle under "GameLink", so it
 * survives recreation and process death. It also serves as a coroutine scope on the main
 * dispatcher, built on one lazily created job.
 */
package com.talmeza.app.tv.game

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.repository.VodRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GamePlaylViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
): AndroidViewModel(application), CoroutineScope {

    var gameLink: String? by SavedStateHandleDelegate(savedStateHandle, "GameLink")

    private val job by lazy { Job() }
    /**
     * Each read combines the same job with Dispatchers.Main.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val vodRepository by lazy { VodRepository(application, this) }
}
