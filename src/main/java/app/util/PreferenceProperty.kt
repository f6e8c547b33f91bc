package app.util

import kotlin.reflect.KProperty

class PreferenceProperty<T>(
    val name: String,
    val defaultValue: () -> T,
    val getter: (key: String, defaultValue: T) -> T?,
    val setter: (key: String, value: T) -> Unit,
) {
    /**
     * Each read calls defaultValue afresh and throws NullPointerException if the getter returns
     * null.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getter(name, defaultValue())!!
    }

    /**
     * Writes immediately through setter; thisRef and property are unused.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setter(name, value)
    }
}
