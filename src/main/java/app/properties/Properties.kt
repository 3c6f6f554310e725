package app.properties

import java.util.concurrent.ConcurrentHashMap

/**
 * The default map takes concurrent set calls; a supplied map may not.
 */
data class Properties(val data: MutableMap<String, Any> = ConcurrentHashMap()) {

    // A null value is rejected by the cast to Any.
    operator fun <T> set(key: String, o: T) {
        data[key] = o as Any
    }
}
