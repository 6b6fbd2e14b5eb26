/*
 * Plays the game's sound effects through one SoundPool, loading each raw resource only when it is
 * first asked for. playSe checks soundIds and soundPoolReady. An effect that is not loaded, or not
 * yet ready, goes through the handler overload of loadSoundPool, whose load-complete listener
 * marks the sample ready and then runs the queued handler that plays it. playSoundPoolSe stops
 * that effect's previous stream before starting a new one and records the stream id, so stopSe can
 * stop every effect played so far. release frees the pool and belongs at the end of its use.
 */
package com.jalrera.onenightwerewolf.model

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.SoundPool

import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager

import java.util.HashMap

class SoundPoolManager(private val context: Context) {
    /**
     * With maxStreams set to 1, only one stream sounds at a time, so starting an effect can cut
     * off whichever one is still playing.
     */
    private val soundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    /**
     * An effect is set to false as soon as a load starts and only becomes true in a load-complete
     * callback.
     */
    private val soundPoolReady = HashMap<Se, Boolean>()
    private val soundIds = HashMap<Se, Int>()
    private val streamIds = HashMap<Se, Int>()
    /**
     * Keyed by the sample id that SoundPool.load returned, so each pending load finds its own
     * handler.
     */
    private val loadHandlers = HashMap<Int, (Int) -> Int>()

    enum class Se(val intValue: Int) {
        CARD(R.raw.card),
        DISCUSSION_END(R.raw.discussion_end),
        JUDGEMENT(R.raw.judgement),
        MORNING_START(R.raw.morning_start),
        NIGHT_START(R.raw.night_start),
        VOTE_START(R.raw.vote_start),
        WIN_CITIZEN(R.raw.win_citizen),
        WIN_TERUTERU(R.raw.win_teruteru),
        WIN_WEREWOLF(R.raw.win_werewolf)
    }

    init {
        if (context is Activity) {
            context.volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    fun playSe(se: Se, doesLoop: Boolean = false) {
        // SoundPool treats -1 as looping until stopped and 0 as playing once.
        val loop = if (doesLoop) -1 else 0
        val soundId = soundIds[se]
        if (soundId == null) {
            loadSoundPool(se) {
                playSoundPoolSe(se, it, loop)
            }
            return
        }
        // A sample id without a true flag means its load has not finished, so a fresh load with a
        // play handler is started instead of playing a sample that may not be decoded yet.
        val ready = soundPoolReady[se] ?: false
        if (ready) {
            playSoundPoolSe(se, soundId, loop)
        } else {
            loadSoundPool(se) {
                playSoundPoolSe(se, it, loop)
            }
        }
    }

    /**
     * Returns soundId only to match the (Int) -> Int handler type that loadSoundPool stores.
     */
    private fun playSoundPoolSe(se: Se, soundId: Int, loop: Int): Int {
        soundIds[se] = soundId
        val streamId = streamIds[se]
        streamId?.let {
            soundPool.stop(it)
        }
        val newStreamId = soundPool.play(soundId, 1f, 1f, 0, loop, 1f)
        streamIds[se] = newStreamId
        return soundId
    }

    fun stopSe() {
        streamIds.values.forEach { streamId ->
            soundPool.stop(streamId)
        }
    }

    fun playWinnerSE(roleSection: RoleConstManager.RoleSection) {
        val se = when (roleSection) {
            RoleConstManager.RoleSection.WEREWOLF -> Se.WIN_WEREWOLF
            RoleConstManager.RoleSection.CITIZEN -> Se.WIN_CITIZEN
            RoleConstManager.RoleSection.TERUTERU -> Se.WIN_TERUTERU
            // SERIAL_KILLER reuses the teruteru win sound.
            RoleConstManager.RoleSection.SERIAL_KILLER -> Se.WIN_TERUTERU
        }
        playSe(se, false)
    }

    fun release() {
        soundPool.release()
    }

    /**
     * The returned id is usable only after the pool reports the load complete.
     */
    private fun loadSoundPool(se: Se, doesSetCompletion: Boolean = true): Int {
        val soundId = soundPool.load(context, se.intValue, 0)
        soundIds[se] = soundId
        soundPoolReady[se] = false
        if (!doesSetCompletion) return soundId
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            soundPoolReady[se] = true
        }
        return soundId
    }

    private fun loadSoundPool(se: Se, handler: (Int) -> Int): Int {
        val soundId = loadSoundPool(se, false)
        // The pool holds one load listener, so each load keeps its handler until its sample is in.
        loadHandlers[soundId] = handler
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            soundIds.entries.find { it.value == sampleId }?.let { soundPoolReady[it.key] = true }
            loadHandlers.remove(sampleId)?.invoke(sampleId)
        }
        return soundId
    }
}
