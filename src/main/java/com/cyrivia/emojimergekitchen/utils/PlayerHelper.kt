/*
 * Plays app audio through MediaPlayer on two channels: myPlay for sound effects or a sound from a
 * file path, and myPlayBg for looping background music. The resource-based players check
 * SharePref.isSound or SharePref.isMusic first, while the path overload plays regardless. Pause,
 * resume, seek, position, duration and isPlay act only on myPlay and return 0 or false when it is
 * null. stopPlay stops and releases both players, so a later call must create new ones through one
 * of the play methods.
 */
package com.cyrivia.emojimergekitchen.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.Log

class PlayerHelper(private val context: Context) {
    /**
     * Most recent effect or path sound; it may be replaced while an older player is still
     * sounding.
     */
    private var myPlay: MediaPlayer? = null
    /**
     * Background music player, touched only by playBackgroundSound and stopPlay.
     */
    private var myPlayBg: MediaPlayer? = null
    private var outputFile: String = ""
    private var myRecorder: MediaRecorder? = null

    private fun init() {
        if (context == null) return
        if (context.getExternalFilesDir(null) == null) {
            return
        }
        outputFile =
            context.getExternalFilesDir(null)!!.absoluteFile.toString() + "/" + System.currentTimeMillis() + ".3gp"
        myRecorder = MediaRecorder()
        myRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        myRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        myRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        myRecorder!!.setAudioSamplingRate(44100)
        myRecorder!!.setOutputFile(outputFile)
    }


    /**
     * Does nothing when the sound setting is off. MediaPlayer.create returns null on failure, so
     * the let block is skipped instead of crashing. A sound frees its player when it ends, so
     * sounds that overlap are each released.
     */
    fun playSound(resId: Int, isLooping: Boolean = false) {
        if (!SharePref.isSound) return
        try {
            myPlay = MediaPlayer.create(context, resId)
            myPlay?.let {
                it.setVolume(1f, 1f)
                it.isLooping = isLooping
                // The identity check clears myPlay only if the finished player is still the
                // current one, so a newer sound started in the meantime keeps its reference.
                it.setOnCompletionListener { done ->
                    if (myPlay === done) myPlay = null
                    done.release()
                }
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Background music always loops and is skipped when the music setting is off. It replaces the
     * music already playing.
     */
    fun playBackgroundSound(resId: Int) {
        try {
            // Returning here leaves any music already playing untouched, so turning the setting
            // off does not stop it through this call.
            if (!SharePref.isMusic) return
            // Releasing first keeps two background loops from playing at once.
            myPlayBg?.release()
            myPlayBg = MediaPlayer.create(context, resId)
            myPlayBg?.let {
                it.setVolume(1f, 1f)
                it.isLooping = true
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Loops by default, unlike the resource overload, and replaces the sound already playing.
     * Here prepare() blocks the calling thread until the source is ready.
     */
    fun playSound(path: String, isLooping: Boolean = true) {
        // Unlike the resource overload, this path does not consult SharePref.isSound.
        myPlay?.release()
        myPlay = null
        val player = MediaPlayer()
        try {
            myPlay = player.apply {
                setDataSource(path)
                setVolume(1f, 1f)
                this.isLooping = isLooping
                prepare()
                start()
            }
        } catch (e: Exception) {
            // myPlay is assigned only after apply finishes, so on failure it stays null and the
            // half-set-up player is released here.
            player.release()
            e.printStackTrace()
        }

    }

    fun stopPlay() {
        try {
            if (myPlay != null) {
                myPlay!!.stop()
                myPlay!!.release()
            }
            myPlay = null
            if (myPlayBg != null) {
                myPlayBg!!.stop()
                myPlayBg!!.release()
            }
            myPlayBg = null
        } catch (e: Exception) {
            Log.d("22222222222", "Exception:   " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Only the effect channel pauses; background music keeps playing.
     */
    fun pausePlay() {
        try {
            if (myPlay != null) {
                myPlay!!.pause()
            }
        } catch (e: Exception) {
            Log.d("22222222222", "pausePlay:   " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Position is in milliseconds; nothing happens when no sound is loaded.
     */
    fun setCurrentPosition(currentPosition: Int) {
        if (myPlay != null) {
            myPlay!!.seekTo(currentPosition)
        }
    }

    /**
     * Milliseconds into the current sound, logged on every read; 0 when there is no player.
     */
    val currentPosition: Int
        get() {
            if (myPlay != null) {
                Log.d("555555555", myPlay!!.currentPosition.toString())
                return myPlay!!.currentPosition
            }
            return 0
        }

    fun resumePlay() {
        try {
            if (myPlay != null) {
                myPlay!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Length of the current sound in milliseconds, or 0 when there is no player.
     */
    val duration: Int
        get() {
            if (myPlay != null) {
                return myPlay!!.duration
            }
            return 0
        }

    /**
     * False both when nothing is loaded and when the sound is paused or finished.
     */
    val isPlay: Boolean
        get() = if (myPlay != null) myPlay!!.isPlaying else false
}
