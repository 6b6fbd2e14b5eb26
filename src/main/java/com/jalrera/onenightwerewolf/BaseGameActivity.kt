/*
 * Adds game audio and a pause menu on top of BaseActivity. A SoundPoolManager and a
 * MediaPlayerManager are created in onCreate and both are released in onPause. The pause menu
 * dialog leads either to the player ready screen or back to the title screen.
 */
package com.jalrera.onenightwerewolf

import android.content.Intent
import android.os.Bundle
import com.jalrera.onenightwerewolf.model.MediaPlayerManager
import com.jalrera.onenightwerewolf.model.SoundPoolManager
import com.jalrera.onenightwerewolf.utils.AppDialog

open class BaseGameActivity : BaseActivity() {
    protected var soundPoolManager: SoundPoolManager? = null
    protected var mediaPlayerManager: MediaPlayerManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        soundPoolManager = SoundPoolManager(applicationContext)
        mediaPlayerManager = MediaPlayerManager(applicationContext)
    }

    override fun onResume() {
        super.onResume()

        // The sound pool released at the last pause is replaced, so sounds play again.
        soundPoolManager = soundPoolManager ?: SoundPoolManager(applicationContext)
    }

    override fun onPause() {
        super.onPause()

        // Both players are released whenever the screen pauses; onResume makes a new sound pool.
        soundPoolManager?.release()
        // Null is the state that the elvis in onResume tests for.
        soundPoolManager = null
        mediaPlayerManager?.release()
    }

    /**
     * Subclasses wire this to their pause button. Each list item reports a string resource id to
     * onClick.
     */
    protected fun onClickPauseButton() {
        AppDialog(this)
                .title(R.string.SELECT_MENU_ACTION)
                .listItems(R.array.list_dialog_menu) { onClick(it) }
                .positiveButton()
                .show()
    }

    /**
     * Ids other than the two handled here do nothing.
     */
    private fun onClick(resourceId: Int) {
        when (resourceId) {
            // The current game screen is finished, so it is not left behind the ready screen.
            R.string.MENU_BUTTON_PLAYER_READY -> startNextActivityWithFinish(PlayerReadyActivity::class.java)

            R.string.MENU_BUTTON_TITLE -> {
                val intent = Intent(this, TitleActivity::class.java).apply {
                    // CLEAR_TOP finishes every activity above an existing TitleActivity in the
                    // task, so the game screens are dropped on the way back.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
            }
        }
    }
}
