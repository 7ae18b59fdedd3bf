package by.zenvelia.uaround.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import by.zenvelia.uaround.entity.MessageUAround
import java.io.Serializable

/**
 * Build scaffolding for compiling in steps, not app code: the real MessageDialogActivity is on pom.xml's
 * "NOT COMPILED YET" list, and the code that is compiled already names it. Until it compiles, this
 * copy of the static members those callers use stands in its place; it goes with the list.
 */
class MessageDialogActivity : Activity() {

    companion object {
        fun startActivity(ctx: Context, message: MessageUAround) {
            val starter = Intent(ctx, MessageDialogActivity::class.java)
            // ctx may be a service or application context, and Android requires a new task when
            // starting an activity from a non-activity context.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The cast selects the Serializable overload of putExtra, which init reads back with
            // getSerializableExtra.
            starter.putExtra("message", message as Serializable)
            starter.putExtra("type",true)
            ctx.startActivity(starter)
        }
    }
}
