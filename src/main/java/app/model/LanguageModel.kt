/*
 * Mutable pair of language code and name; data-class equality compares both fields.
 */
package app.model

data class LanguageModel(var languageCode: String, var languageName: String)
