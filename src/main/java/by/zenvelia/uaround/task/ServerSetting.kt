package by.zenvelia.uaround.task

import by.zenvelia.uaround.BuildConfig

/**
 * Points a server url of the code at the server setting: its scheme and host are replaced by
 * BuildConfig.SERVER_URL, its path and query stay. "https://uas.api.app.example/" becomes
 * "http://127.0.0.1:8089/" with the default setting.
 */
fun serverUrl(url: String): String = url.replaceFirst(Regex("^[a-zA-Z]+://[^/?]+"), BuildConfig.SERVER_URL)
