package by.zenvelia.uaround.db.beans

import by.zenvelia.uaround.entity.WebImage

/**
 * Another app user as the server lists them, with what their profile shows: city, about, isMale
 * (1 or 0), birthday in whole seconds and the gallery.
 */
data class User(var objectID: String? = null, var name: String? = null, var avatar: Avatar? = null,
                var city: String? = null, var aboutMe: String? = null, var isMale: Int = 0, var birthday: Long = 0,
                var gallery: List<WebImage>? = null)

/**
 * A phone-book entry the server matched to a user: the name it was sent under, and the user.
 */
data class UAUser(var name: String? = null, var user: User? = null)

/**
 * An image on the file host, in the server's fields; the full url is
 * host + dirname + filename + "." + extension, as for WebImage.
 */
data class Avatar(var host: String? = null, var dirname: String? = null, var filename: String? = null, var extension: String? = null) {

    val url: String
        get() = toWebImage().url

    fun getUrl(value: WebImage.RESIZE_VALUE): String = toWebImage().getUrl(value)
}

fun Avatar.toWebImage(): WebImage = WebImage().also {
    it.host = host
    it.dirName = dirname
    it.fileName = filename
    it.extension = extension
}
