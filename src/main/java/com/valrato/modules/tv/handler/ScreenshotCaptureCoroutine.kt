package com.valrato.modules.tv.handler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScreenshotCaptureCoroutine(
    private val fragment: NavigationFragment
) {
    /**
     * Order matters: capture happens before navigating, so the window still shows the current
     * screen rather than the user control panel.
     */
    suspend operator fun invoke() {
        // Clear notification unread flag on the IO dispatcher
        withContext(Dispatchers.IO) {
            ClearUnreadNotificationCoroutine(fragment).invoke()
        }

        delay(300)

        // Capture screenshot
        ScreenShotHandler.captureScreenshot(fragment.context, fragment.activity?.window)
        delay(100)

        // Navigate to the user control panel (on main thread)
        withContext(Dispatchers.Main) {
            OpenUserControlPanelCoroutine(fragment).invoke()
        }
    }
}
