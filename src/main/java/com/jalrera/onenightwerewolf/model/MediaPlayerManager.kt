/*
 * Plays one looping background track, chosen from three raw resources, and sends the hosting
 * Activity's volume keys to the music stream when the context is an Activity. Each playBgm call
 * builds a new MediaPlayer and stores it in the one field, which stopBgm and release act on.
 */
package com.jalrera.onenightwerewolf.model

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.jalrera.onenightwerewolf.R

class MediaPlayerManager(private val context: Context) {

    enum class Bgm(val intValue: Int) {
        NIGHT(R.raw.night_bgm),
        MORNING(R.raw.morning_bgm),
        VOTE(R.raw.vote_bgm);
    }

    private var mediaPlayer: MediaPlayer? = null

    init {
        (context as? Activity)?.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    fun playBgm(bgm: Bgm) {
        mediaPlayer = MediaPlayer.create(context, bgm.intValue).apply {
            isLooping = true
            seekTo(0)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnPreparedListener {
                start()
            }
        }
    }

    /**
     * The player is kept after stop; to play again, call playBgm, which creates a fresh player.
     */
    fun stopBgm() {
        this.mediaPlayer?.stop()
    }

    fun release() {
        this.mediaPlayer?.stop()
        this.mediaPlayer?.release()
        this.mediaPlayer = null
    }
}
