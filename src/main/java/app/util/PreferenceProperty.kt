package app.util

import kotlin.reflect.KProperty

class PreferenceProperty(
    val name: String,
    val defaultValue: () -> Any,
    val getter: (key: String, defaultValue: Any) -> Any?,
    val setter: (key: String, value: Any?) -> Unit,
) {
    /**
     * The default is recomputed on every read. Throws if the getter yields null.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return getter(name, defaultValue())!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        setter(name, value)
    }
}
