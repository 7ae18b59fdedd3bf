package by.zenvelia.uaround.db.prefs

import javax.inject.Qualifier

/**
 * Marks the name of the app's preference file.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceInfo
