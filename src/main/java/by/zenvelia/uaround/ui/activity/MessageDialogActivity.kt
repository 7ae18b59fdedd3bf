/*
 * Shows one received message in a transparent dialog-style activity where the user can send a
 * short reply, open the full chat or close it. The companion's startActivity puts the message into
 * the intent as a serializable extra. onCreate and onNewIntent both pass the intent to init, which
 * stores the message and its objectID and rebuilds the single message view through
 * createMessageView. A reply is saved through DBHelper for the current profile, and the result is
 * handed to WssManager before the activity closes. Tapping the root view, or any holder callback,
 * goes through startChat, which opens ChatActivity or calls onProfileCreated and then finishes.
 */
package by.zenvelia.uaround.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Country
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.flawor.onProfileCreated
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.ui.activity.abstr.AndroidMarshPermissionActivity
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder
import by.zenvelia.uaround.ui.adapter.chat.ChatMessageAdapter
import by.zenvelia.uaround.ui.adapter.chat.HolderChatContact
import by.zenvelia.uaround.ui.adapter.chat.HolderChatCoordinate
import by.zenvelia.uaround.ui.adapter.chat.HolderChatFileContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatImageNewContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatImageSticker
import by.zenvelia.uaround.ui.adapter.chat.HolderChatRefferalContent
import by.zenvelia.uaround.ui.adapter.chat.HolderChatText
import by.zenvelia.uaround.ui.adapter.chat.HolderChatVideoContent
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.fromDPToPX
import dagger.android.AndroidInjection
import java.io.Serializable
import javax.inject.Inject

class MessageDialogActivity : AndroidMarshPermissionActivity(), View.OnClickListener, RecyclerViewMessageClick  {

    /**
     * lateinit and assigned only in init, so createMessageView and startChat must not run before
     * init has read the extra.
     */
    private lateinit var messageUAround: MessageUAround
    /**
     * Copied from the message in init and passed to saveMessage as the reply target; it stays null
     * until init has run.
     */
    private var objectID : String? = null
    private lateinit var editTextMessage: EditText
    private lateinit var messageHolder: LinearLayout
    /**
     * Set by AndroidInjection.inject at the start of onCreate, before any click or holder callback
     * can read it.
     */
    @Inject lateinit var profileHelper : ProfileHelper

    companion object{
        /**
         * The "type" extra is always put as true here and is never read inside this class.
         */
        fun startActivity(ctx: Context, message: MessageUAround) {
            val starter = Intent(ctx, MessageDialogActivity::class.java)
            // NEW_TASK lets ctx be a context that is not an Activity, such as a service or the
            // application.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.putExtra("message", message as Serializable)
            starter.putExtra("type",true)
            ctx.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that profileHelper is ready for the holders
        // built during init.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        this.window.setBackgroundDrawableResource(android.R.color.transparent)
        title=""
        // If binding a view or reading the intent throws, the activity finishes instead of showing
        // a half-built dialog.
        try {
            setContentView(R.layout.activity_message_dialog)
            messageHolder = findViewById(R.id.message)
            findViewById<View>(R.id.send_message).setOnClickListener(this)
            editTextMessage = findViewById(R.id.message_body)
            findViewById<View>(R.id.back).setOnClickListener(this)
            findViewById<LinearLayout>(venom.turkey.R.id.root).setOnClickListener(this)
            init(this.intent)
        }catch (e : Exception){
            finish()
        }
    }

    /**
     * A null intent leaves the current content unchanged. When the intent is present, the old view
     * is cleared before the new one is added, so only one message is ever shown.
     */
    private fun init(intent: Intent?) {
        if(intent!=null) {
            try{
                messageUAround = intent.getSerializableExtra("message") as MessageUAround
                objectID = messageUAround.objectID
                findViewById<TextView>(R.id.name).text = messageUAround.name
                messageHolder.removeAllViewsInLayout()
                messageHolder.addView(createMessageView())
            } catch (e : Exception){
            }
        }
    }

    /**
     * An instance that is already running gets the next message here, and init replaces the
     * message on screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init(intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            venom.turkey.R.id.root ->           startChat()
            R.id.send_message -> {
                // Every match of Constants.NON_CHAR is removed before the emptiness check. If
                // nothing is left, the tap is ignored and the dialog stays open.
                if(editTextMessage.text.toString().replace(Constants.NON_CHAR.toRegex(), Constants.EMPTY).isEmpty())
                    return
                try{
                    // The raw text is sent, not the stripped text, with content type MESSAGE and
                    // objectID as the target.
                    WssManager.getInstance(DBHelper.getInstance(profileHelper.currentProfileId).saveMessage(objectID,editTextMessage.text.toString(), MessageUAround.CONTENT.MESSAGE,profileHelper))
                } catch (e : Exception){
                    // The dialog stays open with the typed reply.
                    Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show()
                    return
                }
                // The activity closes only after the send call returns without throwing.
                finish()
            }
            R.id.back ->   finish()
        }
    }



    /**
     * Example: a view type of 25 gives 25 % 10 = 5, which selects the video holder. Coordinates
     * reuse the image_new layout. The referral holder hides its accept and decline buttons in this
     * dialog.
     */
    fun createMessageView():View{
        // The last digit of the adapter's view type selects the holder kind
        val holder: AbstractChatHolder = when(ChatMessageAdapter.getItemViewType(messageUAround)%10){
            5 ->  HolderChatVideoContent(LayoutInflater.from(context).inflate(R.layout.item_message_activity_video, messageHolder, false), this,profileHelper)
            2 ->  HolderChatImageNewContent(LayoutInflater.from(context).inflate(R.layout.item_message_activity_image_new, messageHolder, false), this,profileHelper)
            1 ->  HolderChatText(LayoutInflater.from(context).inflate(R.layout.item_message_activity_text, messageHolder, false), this,profileHelper)
            3 ->  HolderChatContact(LayoutInflater.from(context).inflate(R.layout.item_message_activity_contact, messageHolder, false), this,profileHelper)
            4 ->  HolderChatCoordinate(LayoutInflater.from(context).inflate(R.layout.item_message_activity_image_new, messageHolder, false), this,profileHelper)
            7 ->  HolderChatImageSticker(LayoutInflater.from(context).inflate(R.layout.item_message_activity_sticker, messageHolder, false), this,profileHelper)
            6 ->{
                HolderChatRefferalContent(LayoutInflater.from(context).inflate(R.layout.item_message_activity_refferal, messageHolder, false), this,profileHelper).apply {
                    accept.visibility = View.GONE
                    decline.visibility = View.GONE
                }
            }
            else ->  HolderChatFileContent(LayoutInflater.from(context).inflate(R.layout.item_message_activity_file, messageHolder, false), this,profileHelper)
        }
        // The item view is inflated with attachToRoot false, so its layoutParams come from
        // messageHolder and can be changed below.
        holder.bindChatMessage(messageUAround,true)
        holder.itemView.run {
            // Image, coordinate, video and referral holders get the content_H height. A sticker
            // uses the width dimen for its height, which makes it square. Text, contact and file
            // holders keep their layout height.
            layoutParams.width = fromDPToPX(this@MessageDialogActivity, R.dimen.activity_dialog_chat_message_content_W)
            if( holder is HolderChatImageNewContent ||
                holder is HolderChatCoordinate ||
                holder is HolderChatVideoContent ||
                holder is HolderChatRefferalContent ){
                layoutParams.height = fromDPToPX(this@MessageDialogActivity, R.dimen.activity_dialog_chat_message_content_H)
            } else if (holder is HolderChatImageSticker){
                layoutParams.height = fromDPToPX(this@MessageDialogActivity, R.dimen.activity_dialog_chat_message_content_W)
            }
        }
        return holder.itemView
    }

    private fun startChat(){
        try {
            // If userReady throws, the code takes the same onProfileCreated path as a profile that
            // is not ready.
            if (profileHelper.userReady()) {
                startActivity(ChatActivity.startActivity(this@MessageDialogActivity,messageUAround,profileHelper))
            } else {
                onProfileCreated(Country("", "", ""))
            }
        } catch (e : Exception){
            onProfileCreated(Country("", "", ""))
        }
        // The dialog finishes after either branch, provided onProfileCreated returns normally.
        finish()
    }

    /**
     * All four RecyclerViewMessageClick callbacks only call startChat, so even deleteMessage opens
     * the chat instead of deleting.
     */
    override fun onItemClick(messageUAround: MessageUAround, holder: AbstractChatHolder?) {
        startChat()

    }

    override fun onLongItemClick(messageUAround: MessageUAround, v: View?) {
        startChat()

    }

    override fun onAvatarClick(messageUAround: MessageUAround) {
        startChat()

    }

    override fun deleteMessage(messageUAround: MessageUAround?) {
        startChat()

    }
}
