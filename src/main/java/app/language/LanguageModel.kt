package app.language

/** The adapter's name for a language entry. */
typealias LanguageModel = language.LanguageItem
