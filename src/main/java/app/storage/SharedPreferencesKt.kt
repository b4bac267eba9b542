package app.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Provides an adapter for performing modifications to [SharedPreferences] by the [action] function
 * and then committing them asynchronously (or synchronously, depending on [commit] flag)
 */
@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(
    commit: Boolean = false,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    // commit() writes synchronously, while apply() returns at once and writes to disk later.
    if (commit) editor.commit() else editor.apply()
}
