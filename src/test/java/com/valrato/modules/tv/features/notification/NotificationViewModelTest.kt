/*
 * Tests NotificationViewModel over real use cases whose repository is a java.lang.reflect.Proxy,
 * with no server. Dispatchers.Unconfined in the use cases and an UnconfinedTestDispatcher as Main
 * let each UiEvent finish before onUiEvent returns, so state is read right after. One test covers
 * paging, a failed later page, read marks and the new-notification flag. The other checks that a
 * notice's date follows the device's time zone.
 */
package com.valrato.modules.tv.features.notification

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.Notification
import com.valrato.modules.data.model.remote.notification.NotificationResponse
import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.util.toNotification
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import java.lang.reflect.Proxy
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.variants.NormalTv

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    private val preferences = SharedPreferences(RuntimeEnvironment.getApplication(), NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT)))
    private val marked = mutableListOf<Any?>()

    // The inbox answers its first page (skip 0) and fails after it; read marks are recorded.
    private val repository = Proxy.newProxyInstance(UtilsRepository::class.java.classLoader, arrayOf(UtilsRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getNotification" -> if (args[0] == 0)
                // getNotification succeeds only when its first argument, the skip, is 0; any later
                // page gets an internet error. Every other method records its first argument and
                // returns an error, so marks are checked by what was passed.
                Result.Success(NotificationResponse(data = listOf(Notification(id = "n1", title = "Phim mới", status = "unread", inboxId = "i1"))))
            else Result.Error.Internet("Mất kết nối")
            else -> { marked.add(args[0]); Result.Error.General("not stored") }
        }
    } as UtilsRepository

    private val viewModel = NotificationViewModel(
        GetNotificationUseCase(repository, Dispatchers.Unconfined, preferences),
        MarkStateNotificationUseCase(repository, Dispatchers.Unconfined),
        MarkReadAllMailBoxUseCase(repository, Dispatchers.Unconfined),
        preferences,
    )

    /**
     * viewModelScope launches on Dispatchers.Main, so Main must be swapped before any event is
     * sent.
     */
    @Before
    fun main() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restoring Main keeps the test dispatcher from reaching other tests.
     */
    @After
    fun reset() = Dispatchers.resetMain()

    @Test
    fun inboxPagesAndMarks() {
        viewModel.onUiEvent(NotificationViewModel.UiEvent.GetNotification(0, 20))
        val first = viewModel.uiState.value.notificationUiState!!
        assertEquals(listOf("Phim mới"), first.items?.map { it.title })
        assertEquals("i1", first.items?.single()?.inboxId)

        // A failed later page keeps its page number and no items, so the dialog can ask again.
        viewModel.onUiEvent(NotificationViewModel.UiEvent.LoadMoreNotification(20, 20, 1))
        assertEquals(NotificationViewModel.LoadMoreNotificationUiState(errorMessage = "Mất kết nối", page = 1),
            viewModel.uiState.value.loadMoreNotificationUiState)
        // The failure reaches only the load-more state; the first page's items stay as they were.
        assertEquals(first, viewModel.uiState.value.notificationUiState)

        viewModel.onUiEvent(NotificationViewModel.UiEvent.MarkStateNotification("i1", "read"))
        viewModel.onUiEvent(NotificationViewModel.UiEvent.MarkReadAllMailBox(listOf("m1")))
        // Both repository calls failed, yet each had already recorded what it was given: the inbox
        // id, then the list of mail ids.
        assertEquals(listOf<Any?>("i1", listOf("m1")), marked)

        viewModel.onUiEvent(NotificationViewModel.UiEvent.UpdateStatusNewNotification(true))
        assertTrue(preferences.hasNewNotificationGoogle())
    }

    @Test
    fun aNoticeIsDatedInTheDevicesZone() {
        val zone = TimeZone.getDefault()
        // The default zone is JVM-wide, so it is changed only inside try and put back in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
        try {
            // 19:00 UTC is 02:00 the next day at UTC+7.
            val notice = NotificationResponse(data = listOf(Notification(createdAt = "2025-11-14T19:00:00.000Z")))
            // The date is written as day.month.year, so the shift past midnight moves the expected
            // day forward by one.
            assertEquals("15.11.2025", notice.toNotification(preferences).single().date)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
