package app.constraints

import annotations.CallbackThread

/**
 * Receives each new value; the annotation marks the thread it is called on.
 */
interface ValueConsumer<T> {
    @CallbackThread
    fun accept(newValue: T)
}
