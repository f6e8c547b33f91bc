package com.fennodor.ciyuan.database.preference

import androidx.preference.PreferenceDataStore

class RoomPreferenceDataStore(private val dao: KeyValuePairDao) : PreferenceDataStore() {

    override fun getString(key: String, defValue: String?): String? =
        dao.get(key)?.value ?: defValue

    override fun putString(key: String, value: String?) {
        dao.put(KeyValuePair(key, value))
    }

    override fun getInt(key: String, defValue: Int): Int =
        dao.get(key)?.value?.toIntOrNull() ?: defValue

    override fun putInt(key: String, value: Int) {
        dao.put(KeyValuePair(key, value.toString()))
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        dao.get(key)?.value?.toBooleanStrictOrNull() ?: defValue

    override fun putBoolean(key: String, value: Boolean) {
        dao.put(KeyValuePair(key, value.toString()))
    }
}
