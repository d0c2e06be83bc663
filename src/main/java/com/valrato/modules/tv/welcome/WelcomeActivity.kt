package com.valrato.modules.tv.welcome

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.WelcomeActivityBinding
import com.valrato.modules.tv.handler.FetchLicenseHandler
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The program's one activity: hosts welcome_nav, whose start destination is the welcome screen.
 */
@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {
    @Inject
    lateinit var mqttFacade: MqttFacade

    @Inject
    lateinit var fetchLicenseHandler: FetchLicenseHandler

    lateinit var binding: WelcomeActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // On a recreated activity, setGraph restores the back stack that the nav host saved.
        navHostFragment.navController.setGraph(R.navigation.welcome_nav)
        fetchLicenseHandler.fetchLicense(FetchLicenseHandler.FetchLicenseType.OpenApp)
    }
}
