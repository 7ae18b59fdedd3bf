/*
 * Everything keys on the group read from the intent in onCreate: the adapter, the paging list, the
 * gallery fetch and all server calls except the photo upload use its ID. The wall reloads through
 * groupChat.setAdapter with the same adapter and id, both after a post and on each
 * GroupMessageEventBus. isMine compares ids with profileHelper's stored group; the result decides
 * the add-photo button, what the gallery pager may do and whether the subscribe menu appears.
 * Subscription answers reach the caller only through setResult.
 */
package by.zenvelia.uaround.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.GroupEntity;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.eventbus.GroupMessageEventBus;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.requests.MessageRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.task.responses.GroupResponse;
import by.zenvelia.uaround.task.responses.UploadResponse;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.adapter.GroupMessageAdapter;
import by.zenvelia.uaround.ui.dialogs.GroupDescriptionDialog;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.view.pagination.GroupMessageRecyclerView;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * A group's wall (GroupFragment opens it with the "group" extra): its messages page in from the
 * top, a post goes to the group through postMsgToGroup, the group's details open in
 * GroupDescriptionDialog, its gallery in GalleryPagerActivity; the owner adds photos to it. Subscribing or unsubscribing answers GroupFragment with the group and
 * Constants.GROUP_SUBSCRIBED_CODE or GROUP_UNSUBSCRIBED_CODE.
 */
public class GroupActivity extends ChatBaseActivity {

    @Inject
    ProfileHelper profileHelper;

    /**
     * Read once from the intent and never replaced, so it keeps the launch-time values, such as
     * name and followers, even after a subscribe.
     */
    private GroupEntity group;
    /**
     * Its list is edited in place by the chat callbacks below, with a notify call after each
     * change.
     */
    private GroupMessageAdapter adapter;
    private GroupMessageRecyclerView groupChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ChatBaseActivity injects the fields before its super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);

        group = getIntent().getParcelableExtra(Constants.EXTRA_GROUP);
        // Without a group every later call would lack an ID, so the screen closes before any view
        // is wired.
        if (group == null) {
            finish();
            return;
        }

        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(group.getName());
        ((TextView) findViewById(R.id.group_followers)).setText(getString(R.string.group_followers, group.getFollowers()));
        findViewById(R.id.group_info).setOnClickListener(v -> new GroupDescriptionDialog(this, group, profileHelper).show());
        findViewById(R.id.group_gallery).setOnClickListener(v -> openGallery());
        View add = findViewById(R.id.group_gallery_add);
        // Only the group's owner sees the add button; the choice is made once, at creation.
        add.setVisibility(isMine() ? View.VISIBLE : View.GONE);
        add.setOnClickListener(v -> attachGalleryPhoto(Constants.ATTACH_GALLERY_PHOTO_FROM_GALLERY));

        adapter = new GroupMessageAdapter(this, group.getID(), this, profileHelper);
        groupChat = findViewById(R.id.group_chat);
        groupChat.setAdapter(adapter, group.getID(), profileHelper);

        EditText input = findViewById(R.id.group_message);
        findViewById(R.id.group_send).setOnClickListener(v -> {
            // Trimmed so that text made only of spaces is not posted.
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text))
                return;

            profileHelper.postMsgToGroup(group.getID(), new MessageRequest(text), new Callback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    // The input is cleared only on success, so a failed post keeps the text for
                    // another try.
                    input.setText("");
                    // The same group again: only the comments not shown yet are added.
                    groupChat.setAdapter(adapter, group.getID(), profileHelper);
                }

                @Override
                public void onError(ExceptionWrapper throwable) {
                    Toast.makeText(GroupActivity.this, throwable.getMsg() != null ? throwable.getMsg() : getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * The group's gallery as the server has it now, in GalleryPagerActivity; the user's own can be
     * deleted from there.
     */
    private void openGallery() {
        profileHelper.getGroup(group.getID(), new Callback<GroupResponse>() {
            @Override
            public void onSuccess(GroupResponse result) {
                // Gson rebuilds the group from the response to get the current gallery, which may
                // differ from the launch-time group.
                GroupEntity current = new Gson().fromJson(result.getGroup(), GroupEntity.class);
                // A copy of the gallery list is passed, opening at the first photo.
                GalleryPagerActivity.Companion.startActivity(GroupActivity.this, new ArrayList<>(current.getGallery()), 0, isMine());
            }

            @Override
            public void onError(ExceptionWrapper throwable) {
                Toast.makeText(GroupActivity.this, throwable.getMsg() != null ? throwable.getMsg() : getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The photo the owner picked goes to the group's gallery.
     */
    @Override
    public void handleGroupGalleryPhoto(String path) {
        // Each upload gets a fresh ProgressDialog. Success only shows a toast; the photo appears
        // once openGallery fetches the group again.
        profileHelper.postPhotoToGroupGallery(new ProgressDialog(this), new File(path), new Callback<UploadResponse>() {
            @Override
            public void onSuccess(UploadResponse result) {
                Toast.makeText(GroupActivity.this, R.string.photo_added, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ExceptionWrapper throwable) {
                Toast.makeText(GroupActivity.this, throwable.getMsg() != null ? throwable.getMsg() : getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A post to a group the user follows came through the socket: the wall takes the comments it
     * does not show yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessage(GroupMessageEventBus event) {
        // MAIN delivery keeps this adapter call on the UI thread, whatever thread posts the event.
        groupChat.setAdapter(adapter, group.getID(), profileHelper);
    }

    private boolean isMine() {
        GroupEntity mine = profileHelper.getMyGroup();
        // A user without a group of their own (null) is never the owner.
        return mine != null && mine.getID() == group.getID();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Owners get an empty menu, and others get the subscribe and unsubscribe items. Returning
        // true shows the menu in both cases.
        if (!isMine())
            getMenuInflater().inflate(R.menu.activity_group_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_subscribe:
                profileHelper.subscribeToGroup(group.getID(), resultCallback(Constants.GROUP_SUBSCRIBED_CODE, R.string.group_subscribed));
                return true;
            case R.id.group_unsubscribe:
                profileHelper.unsubscribeToGroup(group.getID(), resultCallback(Constants.GROUP_UNSUBSCRIBED_CODE, R.string.group_unsubscribed));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The shared answer for subscribe and unsubscribe: resultCode tells GroupFragment which one
     * happened, and text is the toast shown.
     */
    private Callback<BaseResponse> resultCallback(int resultCode, int text) {
        return new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // setResult only records the answer, which reaches the caller when this screen
                // finishes. A later call overwrites an earlier one, so after subscribe then
                // unsubscribe the caller sees only GROUP_UNSUBSCRIBED_CODE.
                setResult(resultCode, new Intent().putExtra(Constants.EDITED_GROUP, group));
                Toast.makeText(GroupActivity.this, text, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ExceptionWrapper throwable) {
                Toast.makeText(GroupActivity.this, throwable.getMsg() != null ? throwable.getMsg() : getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public int getGroupID() {
        // The id of the group this wall shows, as the base class asks for it.
        return group.getID();
    }

    @Override
    public void messageDeleted(MessageUAround message) {
        // indexOf relies on MessageUAround's equals; -1 means the message is not on screen and
        // nothing changes.
        int index = adapter.getData().indexOf(message);
        if (index >= 0) {
            adapter.getData().remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void addMessage(MessageUAround messageUAround, boolean send) {
        // The contains check skips a message already shown, so a repeated delivery does not add it
        // twice; new ones go to the end.
        if (!adapter.getData().contains(messageUAround)) {
            adapter.getData().add(messageUAround);
            adapter.notifyItemInserted(adapter.getData().size() - 1);
        }
    }

    @Override
    public void addMessageToStart(MessageUAround messageUAround) {
        // Older messages paged in from the top go to index 0, moving every shown row down by one.
        adapter.getData().add(0, messageUAround);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void addMessageToStartWithScroll(MessageUAround messageUAround) {
        addMessageToStart(messageUAround);
        // Scrolls to the inserted row so the new top item is visible.
        groupChat.scrollToPosition(0);
    }
}
