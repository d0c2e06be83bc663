package net.renretia.ottbox

import com.valrato.modules.tv.MainApplication
import dagger.hilt.android.HiltAndroidApp

/**
 * The program's Application: MainApplication wired by Hilt through Hilt_AndroidTvApplication.
 */
@HiltAndroidApp
class AndroidTvApplication : Hilt_AndroidTvApplication()
