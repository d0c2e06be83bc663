/*
 * Walks the play-or-share game from the home as a user would. The welcome menu's first item leads
 * to the name screen, and a name plus start lead to the playing screen, after which the server
 * counts one player in the game. The test checks the playing screen's titles and chat button,
 * leaves through back and the exit dialog, then opens the game again to see that the name field
 * comes back empty. nameField holds the path from the home to the name screen and serves both
 * visits.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.di.AppModule
import com.valrato.modules.tv.features.game_playorshare.dialog.GameDialog
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.util.fplay.SharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The play-or-share game's playing screen, reached from the home as the user goes, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GamePlayingFragmentTest {
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aPlayerJoinsTheGamesRoomAndLeavingGivesUpTheName() {
        // The signed-in preferences are built from the application and AppModule's platform, so
        // the screens find this user.
        server.signIn(SharedPreferences(RuntimeEnvironment.getApplication(), AppModule.bindPlatformForTear(AppModule.providePlatformConfig())), "0901234574")
        server.startAtHome { host ->
            fun nameField(): EditText {
                // Each call navigates from wherever the host is, so the second call starts again
                // from the game's welcome.
                host.navController.navigate(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
                val menu = { (host.shown() as? WelcomeGameFragment)?.view?.findViewById<RecyclerView>(R.id.vgv_menu) }
                // The menu is read anew on each poll, because the welcome fragment and its list
                // appear only after navigation settles.
                idleMainLooperUntil { menu()?.findViewHolderForAdapterPosition(0) != null }
                // The row view may not carry the click listener itself; clickable finds the view
                // that does.
                clickable(menu()!!.findViewHolderForAdapterPosition(0)!!.itemView).performClick()
                idleMainLooperUntil { host.shown() is InputUserNameFragment }
                return host.shown()!!.requireView().findViewById(R.id.et_input_name)
            }
            nameField().setText("An")
            host.shown()!!.requireView().findViewById<View>(R.id.bt_start).performClick()
            // Both conditions are needed, because the screen alone could show before the server
            // has registered the player.
            idleMainLooperUntil { host.shown() is GamePlayingFragment && server.gamePlayers("play-or-share") == 1 }
            assertEquals(1, server.gamePlayers("play-or-share"))
            // the rank, the score and the top score show their titles; the chat button names what OK does to the chat
            val playing = host.shown()!!.requireView()
            // Each of the three info blocks must show a visible, non-blank title.
            for (info in listOf(R.id.v_rank, R.id.v_score, R.id.v_top)) assertTrue(playing.findViewById<View>(info).findViewById<TextView>(R.id.tv_title).let { it.isShown && it.text.isNotBlank() })
            // The expected label follows the live chat's visibility: a shown chat expects the off
            // text, and a hidden one expects the on text.
            val chat = if (playing.findViewById<View>(R.id.v_live_chat).isShown) R.string.text_game_play_or_share_off_chat else R.string.text_game_play_or_share_on_chat
            assertEquals(host.getString(chat), playing.findViewById<TextView>(R.id.bt_on_off_chat).text.toString())

            // back, and the exit dialog's exit: the player logs out of the game, back on the home
            host.requireActivity().onBackPressedDispatcher.onBackPressed()
            // The exit dialog is a child fragment of the host and is usable once its view exists.
            idleMainLooperUntil { host.childFragmentManager.fragments.any { it is GameDialog && it.view != null } }
            // single() also fails if more than one dialog is open.
            host.childFragmentManager.fragments.filterIsInstance<GameDialog>().single().requireView().findViewById<TextView>(R.id.bt_positive).performClick()
            // After the positive button, the host must be back on the navigation screen.
            idleMainLooperUntil { host.shown() is NavigationFragment }

            // coming back, the name is asked anew (the game's player info names none)
            val name = nameField()
            // Waits about one second on both the looper's clock and real time, so any late answer
            // that could fill in the name has arrived before the check.
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
            assertEquals("", name.text.toString())
        }
    }

    /**
     * Returns the view itself if it has a click listener or is not a group. Otherwise it searches
     * the children depth first and takes the first found view with a listener, throwing
     * NoSuchElementException if none has one.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }
}
