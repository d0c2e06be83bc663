package payment

import com.google.gson.Gson
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoProvider

/**
 * The payment text that a preview hands to the payment graph: the Navigation.Payment as JSON, which
 * PreviewPackageFragment reads back with Gson (and passes on to the login when it asks for one).
 */
object NavigationPaymentStrings {
    @Suppress("UNUSED_PARAMETER")
    fun createNavigationPaymentStr(provider: PreviewVideoProvider, payment: Navigation.Payment): String =
        Gson().toJson(payment)
}
