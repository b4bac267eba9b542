/*
 * Generic callback taking each new value, annotated for calls on the main thread.
 */
package app.constraints

import androidx.annotation.MainThread as CallbackThread

interface ValueConsumer<T> {
    @CallbackThread
    fun accept(newValue: T)
}
