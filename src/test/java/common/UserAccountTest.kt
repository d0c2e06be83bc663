/*
 * Checks ApiHelper.fetchUserAccount against the local ApiServer that OlderAppStandIn.serving
 * starts, using the token kept in DataStore's shared userAccount, and checks
 * TimeFormatter.isLoggedIn as that token changes. fetchAccount blocks the test thread on a queue
 * until either callback answers, so success and failure both come back as one value to compare.
 */
package common

import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserAccountTest {

    /** The welcome screen's restore of a stored login: the token gets the account, a stale one asks for a login. */
    @Test
    fun aStoredTokenGetsItsAccountAndAStaleOneAsksForALogin() = OlderAppStandIn.serving {
        val account = DataStore.getInstance().userAccount
        // The token comes from the server's OTP sign-in, and the account fetched with it carries
        // the same phone.
        account.setToken(OlderAppStandIn.signIn("0900000007"))
        account.setTokenType("Bearer")
        assertEquals("0900000007", (fetchAccount() as UserAccount).phone)
        assertEquals(true, TimeFormatter.isLoggedIn(null))

        // A token the server does not know brings back the error code error_require_login instead
        // of an account.
        account.setToken("stale")
        assertEquals(R.string.error_require_login, fetchAccount())

        account.clear()
        // After clear, isLoggedIn(null) reads false.
        assertEquals(false, TimeFormatter.isLoggedIn(null))
    }

    private fun fetchAccount(): Any {
        val answer = LinkedBlockingQueue<Any>()
        ApiHelper(null).fetchUserAccount(object : ResponseCallback<UserAccount>() {
            override fun onSuccess(response: UserAccount) {
                answer.put(response)
            }

            override fun onError(errorCode: Int) {
                answer.put(errorCode)
            }
        })
        // Waits up to ten seconds. On timeout poll gives null, and the !! then fails the test
        // instead of letting it hang.
        return answer.poll(10, TimeUnit.SECONDS)!!
    }
}
