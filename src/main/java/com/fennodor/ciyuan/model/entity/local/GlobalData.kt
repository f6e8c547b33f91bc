package com.fennodor.ciyuan.model.entity.local

import android.content.Context
import android.content.SharedPreferences
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.model.entity.response.InitializeData
import com.fennodor.ciyuan.model.entity.response.UserDetailData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * App state kept across starts in the "global_data" preferences: objects and lists as JSON, the
 * no-ad reward time as a Long and the authorization flag as a Boolean.
 */
object GlobalData {
    private const val KEY_USER_DETAIL = "userDetailData"
    private const val KEY_INITIALIZE = "initializeData"
    private const val KEY_ANDROID_ID = "new_keyAndroidID"
    private const val KEY_AUTHORIZATION = "isAuthorization"
    private const val KEY_NO_AD_REWARD = "noAdReward"
    private const val KEY_SEARCH_HISTORY = "searchHistory"

    val gson = Gson()

    private val preferences: SharedPreferences
        get() = CYApplication.application.getSharedPreferences("global_data", Context.MODE_PRIVATE)

    val userDetailData: UserDetailData?
        get() = read(KEY_USER_DETAIL, UserDetailData::class.java)

    val initializeData: InitializeData?
        get() = read(KEY_INITIALIZE, InitializeData::class.java)

    /**
     * Stored as a JSON string, so the value keeps its quotes.
     */
    val androidId: String?
        get() = preferences.getString(KEY_ANDROID_ID, null)

    private fun <T> read(key: String, type: Class<T>): T? {
        return preferences.getString(key, null)?.let { gson.fromJson(it, type) }
    }

    fun putJsonData(data: InitializeData) {
        putJsonData(data, KEY_INITIALIZE)
    }

    fun putJsonData(data: UserDetailData) {
        putJsonData(data, KEY_USER_DETAIL)
    }

    fun putJsonData(data: Any, key: String) {
        preferences.edit().putString(key, gson.toJson(data)).apply()
    }

    fun loginOut() {
        preferences.edit().remove(KEY_USER_DETAIL).apply()
    }

    /**
     * 0 when no reward was earned; otherwise the time it was earned, in milliseconds.
     */
    fun getNoAdReward(): Long = preferences.getLong(KEY_NO_AD_REWARD, 0L)

    fun saveNoAdReward() {
        preferences.edit().putLong(KEY_NO_AD_REWARD, System.currentTimeMillis()).apply()
    }

    fun getIsAuthorization(): Boolean = preferences.getBoolean(KEY_AUTHORIZATION, false)

    fun putIsAuthorization() {
        preferences.edit().putBoolean(KEY_AUTHORIZATION, true).apply()
    }

    /**
     * The newest word comes first and a repeated word moves to the front.
     */
    fun saveSearchHistory(word: String) {
        val history = getSearchHistory() ?: ArrayList()
        history.remove(word)
        history.add(0, word)
        putJsonData(history, KEY_SEARCH_HISTORY)
    }

    /**
     * Null when nothing has been saved since the last clear.
     */
    fun getSearchHistory(): ArrayList<String>? {
        val json = preferences.getString(KEY_SEARCH_HISTORY, null) ?: return null
        return gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    fun clearSearchHistory() {
        preferences.edit().remove(KEY_SEARCH_HISTORY).apply()
    }
}
