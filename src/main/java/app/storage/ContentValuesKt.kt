package app.storage

import android.content.ContentValues

/**
 * Creates a new [ContentValues] instance and populates them with the provided key/value [pairs].
 * The returned object has a storage capacity equal to the number of the <key, value> pair
 * passed in the argument list.
 *
 * @param pairs list of <key, value> pairs to put into ContentValues. The supported
 *   value types are as per [ContentValues.put]. `null` value leads to `putNull` operation.
 *
 * @throws IllegalArgumentException when one of the values is of an unsupported type.
 */
fun contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues = ContentValues(pairs.size).apply {
    // Pairs are put in argument order, so a repeated key keeps its last value.
    pairs.forEach {
        val value = it.second
        when (value) {
            // Checked first because no `is` branch matches null. The key is stored as an explicit
            // null, not left out.
            null -> putNull(it.first)
            is String -> put(it.first, value)
            is Int -> put(it.first, value)
            is Long -> put(it.first, value)
            is Boolean -> put(it.first, value)
            is Float -> put(it.first, value)
            is Double -> put(it.first, value)
            is ByteArray -> put(it.first, value)
            is Byte -> put(it.first, value)
            is Short -> put(it.first, value)
            else -> {
                // Any other type, such as a Char or a List, throws, and the partly filled object
                // is never returned.
                throw IllegalArgumentException(
                    "Illegal value type ${value.javaClass.canonicalName} for key \"${it.first}\""
                )
            }
        }
    }
}
