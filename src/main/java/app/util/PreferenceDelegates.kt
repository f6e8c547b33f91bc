package app.util

import androidx.preference.PreferenceDataStore

/**
 * A default that is not a Boolean fails the cast on read. Assigning null fails the cast on write.
 */
fun PreferenceDataStore.booleanPreference(
    name: String,
    defaultValue: () -> Any
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getBoolean(key, default as Boolean) },
    setter = { key, value -> putBoolean(key, value as Boolean) }
)

/**
 * The default must be an Int, and null cannot be written.
 */
fun PreferenceDataStore.intPreference(
    name: String,
    defaultValue: () -> Any
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getInt(key, default as Int) },
    setter = { key, value -> putInt(key, value as Int) }
)

/**
 * Unlike the other delegates, null passes the String? casts. A null read still throws in
 * PreferenceProperty.getValue.
 */
fun PreferenceDataStore.stringPreference(
    name: String,
    defaultValue: () -> Any
) = PreferenceProperty(
    name = name,
    defaultValue = defaultValue,
    getter = { key, default -> getString(key, default as String?) },
    setter = { key, value -> putString(key, value as String?) }
)
