package by.zenvelia.uaround.db.beans

/**
 * One city Google's place autocomplete offers: its text and its place id.
 */
data class GoogleCity(var description: String? = null, var place_id: String? = null)
