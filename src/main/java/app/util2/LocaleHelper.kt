/*
 * Builds the list of selectable languages from a string-array resource and reports the locale the
 * app's resources currently use.
 */
package app.util2

import android.content.Context
import android.os.Build
import app.model.LanguageModel
import com.framestudio.familyframecollage.R
import java.util.Locale

class LocaleHelper {

    companion object {
        fun getLanguageList(mContext: Context): ArrayList<LanguageModel> {
            val languages: Array<String> =
                mContext.resources.getStringArray(R.array.entries_list_language)
            val languagesList = ArrayList<LanguageModel>()
            for (code in languages) {
                val locale = Locale(code)
                // Each code is named in the language of the current locale, so with an English UI
                // the code "fr" gives "French". The current locale is looked up again for every
                // entry.
                val displayName = locale.getDisplayLanguage(getCurrentLocale(mContext))
                languagesList.add(LanguageModel(code, displayName))
            }
            return languagesList
        }

        fun getCurrentLocale(context: Context): Locale {
            val locale: Locale
            // From API 24 on, the first locale of the resource configuration is used. Older
            // versions fall back to the JVM default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.resources.configuration.locales[0]
            } else {
                locale = Locale.getDefault()
            }
            return locale
        }
    }
}
