/*
 * A dialog showing a group's details: background and group images, name, admin, creation time,
 * website, phone, ID, tags, description and follower count. It spans the full screen width and 70%
 * of the height, anchored top-start. The admin avatar comes from a stored profile found by
 * StoredProfileFinder when one exists, otherwise from the profile's web image. While the dialog is
 * started, it also listens for profile-trigger events and reloads that avatar when an event's ID
 * matches the admin profile. The subscription is made in onStart and disposed in onStop, and
 * tapping the avatar opens the admin's ProfileActivity.
 */
package by.zenvelia.uaround.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.GroupEntity;
import by.zenvelia.uaround.entity.StoredProfileFinder;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.ui.activity.ProfileActivity;
import by.zenvelia.uaround.ui.dialog.SpaceDialog;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class GroupDescriptionDialog extends SpaceDialog {

    private GroupEntity groupEntity;

    /**
     * Holds subscriptions only between onStart and onStop; it is null outside that span.
     */
    private CompositeDisposable subscriptions;

    private ProfileHelper profileHelper;

    public GroupDescriptionDialog(Context context, GroupEntity groupEntity, ProfileHelper profileHelper) {
        super(context);
        this.groupEntity = groupEntity;
        this.profileHelper = profileHelper;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new container is needed on every start, because onStop disposes it, and a disposed
        // CompositeDisposable immediately disposes anything added to it.
        if (subscriptions == null)
            subscriptions = new CompositeDisposable();

        subscriptions.add(
                Observers.Companion.getProfileTrigger()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(profileTrigger -> {

                            try {
                                // Only an event for this group's admin profile causes a reload; a
                                // group with no profile throws here, and the catch below logs it.
                                if (profileTrigger != null && profileTrigger.getId().equals(groupEntity.getProfile().getObjectID())) {
                                    // Looks up the admin's stored contact relative to the current
                                    // profile, the same lookup onCreate uses.
                                    UAContact contact = new StoredProfileFinder(groupEntity.getProfile().getObjectID(), profileHelper.getCurrentProfileId()).findProfile();
                                    if (contact != null) {
                                        AppCompatImageView adminAvatar = findViewById(R.id.admin_avatar);
                                        Glide.with(adminAvatar)
                                                .load(WebImage.resize(contact.getAvatar(), WebImage.RESIZE_VALUE.VALUE200))
                                                .optionalCircleCrop()
                                                .into(adminAvatar);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (subscriptions != null){
            // Nulling after dispose makes the next onStart create a fresh container.
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_description_dialog);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Width is the full screen and height is 70%, computed as multiply then integer divide,
        // e.g. 1920 × 7 / 10 = 1344 px.
        getWindow().setLayout(width, height* 7/10);

        setCoordinates();

        AppCompatImageView adminAvatar = findViewById(R.id.admin_avatar);

        Glide.with(findViewById(R.id.background))
                .load(groupEntity.getBackgroundImage().getUrl(WebImage.RESIZE_VALUE.VALUE1024))
                .optionalCenterCrop()
                .into(((ImageView) findViewById(R.id.background)));

        Glide.with(findViewById(R.id.img_group))
                .load(groupEntity.getGroupImage().getUrl(WebImage.RESIZE_VALUE.VALUE200))
                .optionalCircleCrop()
                .into(((ImageView)findViewById(R.id.img_group)));

        adminAvatar.setOnClickListener(v -> {
            try {
                // Any exception from opening the profile, such as a group without a profile, is
                // only printed.
                ProfileActivity.Companion.startActivityWithID(getContext(), profileHelper, groupEntity.getProfile().getObjectID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Debug logging of the raw created and modified values under a fixed tag.
        Log.d("ggghhh", "cr - " + groupEntity.getCreated());
        Log.d("ggghhh", "m - " + groupEntity.getModifyed());

        ((TextView) findViewById(R.id.admin_name)).setText(groupEntity.getProfile() != null ? groupEntity.getProfile().getName() : "");
        ((TextView) findViewById(R.id.group_name)).setText(groupEntity.getName());
        ((TextView) findViewById(R.id.creation_time)).setText(groupEntity.getCreatedAsText());
        ((TextView) findViewById(R.id.web)).setText(groupEntity.getWebsite());
        ((TextView) findViewById(R.id.phone)).setText(groupEntity.getPhone());
        ((TextView) findViewById(R.id.group_id)).setText(String.valueOf(groupEntity.getID()));
        ((TextView) findViewById(R.id.tags)).setText(groupEntity.getTagsAsText());
        ((TextView) findViewById(R.id.group_description)).setText(groupEntity.getDescription());
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(groupEntity.getFollowers()));

        findViewById(venom.turkey.R.id.mClose).setOnClickListener(v -> {
            dismiss();
        });

        // Avatar loading is skipped entirely when the group has no profile.
        if (groupEntity.getProfile() != null) {
            try {
                UAContact channelProfile = new StoredProfileFinder(groupEntity.getProfile().getObjectID(), profileHelper.getCurrentProfileId()).findProfile();
                if (channelProfile != null) {
                    Glide.with(adminAvatar)
                            .load(WebImage.resize(channelProfile.getAvatar(), WebImage.RESIZE_VALUE.VALUE200))
                            .optionalCircleCrop()
                            .into(adminAvatar);
                    // A stored contact wins: returning here skips the web-image fallback below.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fallback, reached when no stored contact is found or the lookup throws.
            Glide.with(adminAvatar)
                    .load(groupEntity.getProfile().getWebImage().getUrl(WebImage.RESIZE_VALUE.VALUE200))
                    .optionalCircleCrop()
                    .into(adminAvatar);
        }
    }

    @Override
    public void setCoordinates() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = 0;
    }
}
