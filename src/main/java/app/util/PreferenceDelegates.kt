/*
 * Builds PreferenceProperty delegates that bind one key to this data store's typed get and put
 * methods, so a property declared with by reads and writes that key directly. defaultValue is a
 * lambda, evaluated on every read rather than once.
 */
package app.util

import androidx.preference.PreferenceDataStore

fun PreferenceDataStore.booleanPreference(
    name: String,
    defaultValue: () -> Boolean
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getBoolean(key, default) },
    setter = { key, value -> putBoolean(key, value) }
)

fun PreferenceDataStore.intPreference(
    name: String,
    defaultValue: () -> Int
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getInt(key, default) },
    setter = { key, value -> putInt(key, value) }
)

/**
 * A null read throws in PreferenceProperty.getValue.
 */
fun PreferenceDataStore.stringPreference(
    name: String,
    defaultValue: () -> String
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getString(key, default) },
    setter = { key, value -> putString(key, value) }
)
