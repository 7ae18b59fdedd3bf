/*
 * Runs one audio call screen against the peer id taken from the intent. It loads the user's own
 * profile, shows the peer, connects answer and hang-up to socket call events, and sends the offer
 * at once for an outgoing call. Incoming signals arrive in onCallEvent, which updates the status
 * text or closes the screen. The static isRunning flag is raised in onCreate and lowered in
 * onDestroy.
 */
package by.zenvelia.uaround.ui.activity.call;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.StoredProfileFinder;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.entity.eventbus.CallEventBusEntity;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.WssUtils;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * The audio call screen, opened by PushParser.startCall (or the telecom service) with the other
 * side's "profile_id": Constants.ACTION_MAKE_CALL rings the other side over the socket,
 * Constants.ACTION_INCOMING_CALL offers to answer. The call signals come back on the EventBus; the
 * media itself is the device's part and is not set up here.
 */
public class CallActivity extends BaseActivity {

    /**
     * True while a call screen exists; a new call then gets "busy".
     */
    public static boolean isRunning = false;

    @Inject
    ProfileHelper profileHelper;

    private String profileId;
    private Profile myProfile;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that profileHelper is ready for the profile
        // lookup below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        // The flag is raised before the checks below, so an early finish still lowers it later
        // through onDestroy.
        isRunning = true;
        profileId = getIntent().getStringExtra(Constants.EXTRA_PROFILE_ID);
        // A profile load that throws counts the same as a missing profile. Without the user's own
        // profile or a peer id, the screen finishes before any button is connected, because every
        // call signal needs both ids.
        try {
            myProfile = profileHelper.getProfile();
        } catch (Exception e) {
            myProfile = null;
        }
        if (profileId == null || myProfile == null) {
            finish();
            return;
        }

        status = findViewById(R.id.call_status);
        showPeer();

        View answer = findViewById(R.id.call_answer);
        // Answering sends AUDIOANSWER to the peer and hides the button, so it cannot be tapped a
        // second time.
        answer.setOnClickListener(v -> {
            WssUtils.sendCallEvent(profileId, CallEventBusEntity.CALL_EVENT.AUDIOANSWER, myProfile);
            answer.setVisibility(View.GONE);
            status.setText(R.string.call_active);
        });
        // Hang-up sends BYE before closing, whichever side started the call.
        findViewById(R.id.call_hang_up).setOnClickListener(v -> {
            WssUtils.sendCallEvent(profileId, CallEventBusEntity.CALL_EVENT.BYE, myProfile);
            finish();
        });

        // Only the incoming action keeps the answer button. Any other action, including none, is
        // treated as an outgoing call and rings at once.
        if (Constants.ACTION_INCOMING_CALL.equals(getIntent().getAction())) {
            status.setText(R.string.call_incoming);
        } else {
            answer.setVisibility(View.GONE);
            status.setText(R.string.call_outgoing);
            ring();
        }
    }

    /**
     * Draws the peer from the stored contacts. When no contact is found, it starts fetchProfile
     * and draws again when that callback fires. Until then the raw profile id serves as the name
     * and the placeholder as the avatar.
     */
    private void showPeer() {
        TextView name = findViewById(R.id.call_name);
        ImageView avatar = findViewById(R.id.call_avatar);
        UAContact contact = null;
        try {
            contact = new StoredProfileFinder(profileId, myProfile.getObjectID()).findProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contact == null)
            new StoredProfileFinder(profileId, myProfile.getObjectID()).fetchProfile(profileHelper, () -> {
                // isDestroyed keeps a late callback from touching the views of a closed screen.
                if (!isDestroyed()) showPeer();
            });
        name.setText(contact != null ? contact.getName() : profileId);
        // The avatar is requested at the 300 size and cropped to a circle; with a null model, only
        // the placeholder shows.
        Glide.with(avatar)
                .load(contact != null ? WebImage.resize(contact.getAvatar(), WebImage.RESIZE_VALUE.VALUE300) : null)
                .optionalCircleCrop()
                .placeholder(R.drawable.u5_avatar_placeholder)
                .into(avatar);
    }

    /**
     * The socket's call offer, which the other side's MessageParser turns into an incoming call.
     */
    private void ring() {
        try {
            // The offer carries the type AUDIOCALL, with this user as the source and the peer as
            // the destination; a JSON error is only logged, and the screen stays open.
            WssManager.getInstance().sendMessage(new JSONObject()
                    .put(Constants.TYPE, "AUDIOCALL")
                    .put(Constants.SRC, myProfile.getObjectID())
                    .put(Constants.DST, profileId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onCallEvent(CallEventBusEntity callEvent) {
        // Events may come from another thread, so the view changes are moved onto the UI thread.
        runOnUiThread(() -> {
            switch (callEvent.event) {
                case AUDIOANSWER:
                case MEDIA_RESUME:
                    status.setText(R.string.call_active);
                    break;
                case MEDIA_PAUSE:
                    status.setText(R.string.call_paused);
                    break;
                // A busy peer is announced with a short toast before the screen closes. BYE and
                // BYE_VIDEO close the screen without a message, and other events leave it as it
                // is.
                case BYE_BUSY:
                    Toast.makeText(this, R.string.call_busy, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BYE:
                case BYE_VIDEO:
                    finish();
                    break;
            }
        });
    }

    @Override
    protected void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }
}
