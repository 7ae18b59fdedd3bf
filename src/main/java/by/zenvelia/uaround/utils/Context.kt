package by.zenvelia.uaround.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Creates (or finds) the channel and returns its id. A silent channel plays no sound of its own,
 * for callers that play one themselves.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Context.createNotificationChannel(silent: Boolean, name: String): String {
    val id = if (silent) "$name.silent" else name
    val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
    if (silent) channel.setSound(null, null)
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    return id
}
