/*
 * Process-wide wrapper over one private SharedPreferences file named after the package, opened the
 * first time SharePref is touched, which needs MyApplication.context ready by then. Every setter
 * writes through edit().apply(), which updates memory at once and saves to disk in the background,
 * so a get right after a set already sees the new value. Getters fall back to per-key defaults
 * when nothing was saved: 100 coins, true for music, sound, vibration and first-time flags, -1 for
 * currentID, 0 for levels and 1 for ratingExitTimes.
 */
package com.cyrivia.emojimergekitchen.utils

import android.content.Context
import android.content.SharedPreferences
import com.cyrivia.emojimergekitchen.MyApplication

object SharePref {

    private val sharedPreferences: SharedPreferences =
        MyApplication.context.getSharedPreferences(
            MyApplication.context.packageName,
            Context.MODE_PRIVATE
        )

    fun putBoolean(key: String, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Generic reads default to false and 0; reading a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)


    fun putInt(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String): Int = sharedPreferences.getInt(key, 0)

    /**
     * Stored under Constants.NAME as a Long, so that key must not also be written as another type.
     */
    var ratingExitTimes: Long
        get() {
            return sharedPreferences.getLong(Constants.NAME, 1)
        }
        set(ratingExitTimes) {
            val editor = sharedPreferences.edit()
            editor.putLong(Constants.NAME, ratingExitTimes)
            editor.apply()
        }

    /**
     * -1 stands for no id saved yet.
     */
    var currentID: Int
        get() {
            return sharedPreferences.getInt(Constants.ID, -1)
        }
        set(currentID) {
            val editor = sharedPreferences.edit()
            editor.putInt(Constants.ID, currentID)
            editor.apply()
        }

    /**
     * Level counters start at 0 and store whatever value is given, with no upper or lower bound.
     */
    var emojiEvolutionLevel: Int
        get() {
            return sharedPreferences.getInt(Constants.EMOJI_EVOLUTION_LEVEL, 0)
        }
        set(level) {
            val editor = sharedPreferences.edit()
            editor.putInt(Constants.EMOJI_EVOLUTION_LEVEL, level)
            editor.apply()
        }

    var wordPictogramsLevel: Int
        get() {
            return sharedPreferences.getInt(Constants.WORD_PICTOGRAMS_LEVEL, 0)
        }
        set(level) {
            val editor = sharedPreferences.edit()
            editor.putInt(Constants.WORD_PICTOGRAMS_LEVEL, level)
            editor.apply()
        }

    /**
     * Stores the total as given, with no check, so a caller that subtracts past zero leaves a
     * negative balance saved.
     */
    var coin: Int
        get() = sharedPreferences.getInt(Constants.NUMBER_COIN, 100)
        set(coins) {
            val editor = sharedPreferences.edit()
            editor.putInt(Constants.NUMBER_COIN, coins)
            editor.apply()
        }

    var isHasCup2: Boolean
        get() = sharedPreferences.getBoolean(Constants.TYPE_CUP2, false)
        set(hasCup) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.TYPE_CUP2, hasCup)
            editor.apply()
        }


    /**
     * Read by PlayerHelper.playBackgroundSound before starting music.
     */
    var isMusic: Boolean
        get() = sharedPreferences.getBoolean(Constants.MUSIC, true)
        set(status) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.MUSIC, status)
            editor.apply()
        }

    /**
     * Read by the resource overload of PlayerHelper.playSound before playing an effect.
     */
    var isSound: Boolean
        get() = sharedPreferences.getBoolean(Constants.SOUND, true)
        set(status) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.SOUND, status)
            editor.apply()
        }

    var isVibration: Boolean
        get() = sharedPreferences.getBoolean(Constants.VIBRATION, true)
        set(status) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.VIBRATION, status)
            editor.apply()
        }

    /**
     * True until something sets it false, so a fresh install reports a first play for each game.
     */
    var isFirstTimePlayEE: Boolean
        get() = sharedPreferences.getBoolean(Constants.FIRST_TIME_PLAY_EE, true)
        set(status) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.FIRST_TIME_PLAY_EE, status)
            editor.apply()
        }

    var isFirstTimePlayWP: Boolean
        get() = sharedPreferences.getBoolean(Constants.FIRST_TIME_PLAY_WP, true)
        set(status) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(Constants.FIRST_TIME_PLAY_WP, status)
            editor.apply()
        }


}
