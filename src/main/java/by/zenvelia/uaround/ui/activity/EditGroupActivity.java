/*
 * Screen for editing the user's own group, or for creating one when the stored group is not of
 * type MINE. onCreate reads the group from ProfileHelper. A MINE group triggers an account refresh
 * whose callback fills the form through init; any other group gets a createTempGroup call and the
 * form stays empty. Image taps start gallery picks whose results return through handlePhoto and
 * handleGroupBackgroundUpload, which upload the file and put the returned image on editedGroup.
 * The create menu action validates the form and both images, sends a GroupRequest, copies the
 * fields into editedGroup, stores it and finishes. finish hands editedGroup back with a result
 * code that tells creating from editing.
 */
package by.zenvelia.uaround.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.beans.Avatar;
import by.zenvelia.uaround.db.beans.DataKt;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.GroupEntity;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.requests.Group;
import by.zenvelia.uaround.task.requests.GroupRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.task.responses.CreateGroupResponse;
import by.zenvelia.uaround.task.responses.UploadResponse;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.adapter.chat.ChatHoldersKt;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.Utils;
import by.zenvelia.uaround.view.edit_profile.ViewName;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.inject.Inject;

public class EditGroupActivity extends BaseActivity implements View.OnClickListener{


  @Inject
  protected ProfileHelper profileHelper;


  private AppCompatImageView groupImage,backgroundImage;
  private ViewName etGroupName,etWebSite, etPhoneNumber;
  private EditText etAboutGroup,  etTags;
  /**
   * Rebuilt from the tags field on each submit and read again by the success callback.
   */
  private ArrayList<String> tags = new ArrayList<>();

  /**
   * Snapshot of the form taken at submit time; the createGroup success callback copies these
   * values into editedGroup.
   */
  private String  name, description, website, phone;
  private GroupEntity editedGroup;

  private ProgressDialog pDialog;
  /**
   * Passed to setResult in finish. It stays -1 only if onCreate returns early after a failed
   * getMyGroup.
   */
  private int eventOnActivity = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so profileHelper is already set when the rest of
    // onCreate uses it.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_create);

    groupImage = findViewById(R.id.iv_add_group_image);
    etGroupName = findViewById(R.id.et_group_name);
    etWebSite = findViewById(R.id.et_web_site);
    etAboutGroup = findViewById(R.id.et_about_group);
    etPhoneNumber = findViewById(R.id.et_phone_number);
    etTags = findViewById(R.id.et_tags);
    backgroundImage = findViewById(R.id.iv_add_back_image);

    // If reading the stored group throws, the user is sent to log in again and onCreate returns
    // before any listener is set.
    try{
      editedGroup = profileHelper.getMyGroup();
    }catch (Exception e){
      relogin();
      return;
    }
    // EDIT_GROUP_REQUEST or CREATE_GROUP_REQUEST is picked here and later becomes the result code
    // sent back by finish.
    if (editedGroup.getGroupType() == Enums.GROUP_TYPE.MINE){
      eventOnActivity = Constants.EDIT_GROUP_REQUEST;
      checkAuthGroupSettings();
    }else{
      eventOnActivity = Constants.CREATE_GROUP_REQUEST;
      // Both outcomes make editedGroup a MINE group, so a failed temp-group call still leaves a
      // usable group; the images uploaded meanwhile stay on it.
      profileHelper.createTempGroup(new Callback<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse req) {
          editedGroup.setGroupType(Enums.GROUP_TYPE.MINE);
        }

        @Override
        public void onError(ExceptionWrapper e) {
          editedGroup.setGroupType(Enums.GROUP_TYPE.MINE);
        }
      });
    }

    setListeners();
  }

  /**
   * Copies editedGroup into the form and loads both images at 200dp with a circle crop. It is
   * reached only from the checkAuthGroupSettings callbacks, so a group being created shows an
   * empty form.
   */
  private void init(){
    etGroupName.setText(editedGroup.getName());
    etWebSite.setText(editedGroup.getWebsite());
    etAboutGroup.setText(editedGroup.getDescription());
    etPhoneNumber.setText(editedGroup.getPhone());
    etTags.setText(editedGroup.getTagsAsText());

    Glide.with(groupImage)
            .load(
                    editedGroup.getGroupImage()
                            .getUrl(WebImage.RESIZE_VALUE.VALUE200)
            )
            .override(ChatHoldersKt.dpToPx(200), ChatHoldersKt.dpToPx(200))
            .optionalCircleCrop()
            .into(groupImage);

    Glide.with(backgroundImage)
            .load(
                    editedGroup.getBackgroundImage()
                            .getUrl(WebImage.RESIZE_VALUE.VALUE320)
            )
            .override(ChatHoldersKt.dpToPx(200), ChatHoldersKt.dpToPx(200))
            .optionalCircleCrop()
            .into(backgroundImage);

    etTags.setText(editedGroup.getTagsAsText());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.activity_create_group_menu, menu);
    return true;
  }

  private void setListeners() {
    groupImage.setOnClickListener(this);
    backgroundImage.setOnClickListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case android.R.id.home:
        this.finish();
        return true;
      case R.id.group_create:
        // The group name must be valid and both images must already be uploaded. Otherwise a toast
        // is shown and nothing is sent.
        if(!etGroupName.isDataValid()
                || (editedGroup.getBackgroundImage() == null || editedGroup.getBackgroundImage().isEmpty())
                || (editedGroup.getGroupImage() == null || editedGroup.getGroupImage().isEmpty())){
          Toast.makeText(this, getString(R.string.fill_group), Toast.LENGTH_LONG).show();
          return super.onOptionsItemSelected(item);
        }
        // The URL pattern check runs only when the website field reports valid data, and the phone
        // check below follows the same rule.
        if (etWebSite.isDataValid() && etWebSite.getText() != null && !Patterns.WEB_URL.matcher(etWebSite.getText()).matches()) {
          Toast.makeText(this, getString(R.string.fill_group_web), Toast.LENGTH_LONG).show();
          return super.onOptionsItemSelected(item);
        }

        if (etPhoneNumber.isDataValid() && etPhoneNumber.getText() != null && !Patterns.PHONE.matcher(etPhoneNumber.getText()).matches()) {
          Toast.makeText(this, getString(R.string.fill_group_phone), Toast.LENGTH_LONG).show();
          return super.onOptionsItemSelected(item);
        }

        name = etGroupName.getText().toString();
        website = etWebSite.getText().toString();
        description = etAboutGroup.getText().toString();
        phone = etPhoneNumber.getText().toString();

        // Tags from an earlier attempt must not be sent twice
        tags.clear();
        // Commas and hashes both split tags. For example "#food#music" gives "food" and "music",
        // and "food, music" gives "food" and " music" with its leading space kept.
        StringTokenizer st = new StringTokenizer(etTags.getText().toString(), ",#");
        while(st.hasMoreTokens())
          tags.add(st.nextToken());

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.creating_group));
        pDialog.show();

        GroupRequest groupRequest = new GroupRequest(new Group(name, description, website, phone, tags));

        profileHelper.createGroup(groupRequest, new Callback<CreateGroupResponse>() {
          @Override
          public void onSuccess(CreateGroupResponse req) {
            pDialog.dismiss();
            // A response without an ID stores 0 as the group ID.
            editedGroup.setID(req.getID() != null ? req.getID().intValue() : 0);
            editedGroup.setName(name);
            editedGroup.setDescription(description);
            editedGroup.setWebsite(website);
            editedGroup.setPhone(phone);
            editedGroup.setTags(tags);
            // The group is stored before finish, so finish returns the saved state through the
            // result intent.
            profileHelper.setMyGroup(editedGroup);
            finish();
          }

          @Override
          public void onError(ExceptionWrapper e) {
              e.printStackTrace();
            // On error the dialog closes and the screen stays open with the form unchanged, so the
            // user can submit again.
            pDialog.dismiss();
          }
        });
        // The request runs asynchronously, so this returns right away while the dialog stays up.
        return super.onOptionsItemSelected(item);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void handlePhoto(String photoPath) {
    File photo = new File(photoPath);
    // The image URL is built as host + "/" + dirname + filename + "." + extension and passed
    // through checkHTTPS. When the response has no avatar, url stays null and null is what gets
    // loaded into the view.
    profileHelper.postPhotoToGroupAvatar(new ProgressDialog(getContext()), photo, new Callback<UploadResponse>() {
      @Override
      public void onSuccess(UploadResponse req) {
        Avatar avatar = req.getAvatar();
        String url = null;
        if (avatar != null) {
          url = Utils.checkHTTPS(avatar.getHost() + "/" + avatar.getDirname() + avatar.getFilename() + "." + avatar.getExtension());
          if (editedGroup != null){
            editedGroup.setGroupImage(DataKt.toWebImage(avatar));
          }
        }

        Glide.with(groupImage)
                .load(url)
                .override(ChatHoldersKt.dpToPx(200), ChatHoldersKt.dpToPx(200))
                .optionalCircleCrop().into(groupImage);
      }

      @Override
      public void onError(ExceptionWrapper e) {}
    });
  }
  /**
   * The background upload changes the view only when the response holds a background image and
   * editedGroup is set; otherwise the old image remains.
   */
  @Override
  public void handleGroupBackgroundUpload(String photoPath) {
    File photo = new File(photoPath);
    profileHelper.postPhotoToGroupBg(new ProgressDialog(getContext()), photo, new Callback<UploadResponse>() {
      @Override
      public void onSuccess(UploadResponse req) {
        Avatar avatar = req.getBackground();
        if (avatar != null && editedGroup != null) {
          editedGroup.setBackgroundImage(DataKt.toWebImage(avatar));
          Glide.with(backgroundImage)
                  .load(editedGroup.getBackgroundImage()
                          .getUrl(WebImage.RESIZE_VALUE.VALUE320))
                  .override(ChatHoldersKt.dpToPx(200), ChatHoldersKt.dpToPx(200))
                  .optionalCircleCrop().into(backgroundImage);
        }

      }

      @Override
      public void onError(ExceptionWrapper e) {}
    });
  }

  @Override
  public void onClick(View v) {
    // The two image views pick from the gallery with different request constants, which lets the
    // result reach the matching upload handler.
    switch (v.getId()){
      case venom.turkey.R.id.up_group:
        startActivity(new Intent(this, UpGroupActivity.class));
        break;
      case R.id.iv_add_group_image:
        attachGalleryPhoto(Constants.ATTACH_PHOTO_FROM_GALLERY);
        break;
      case R.id.iv_add_back_image:
        attachGalleryPhoto(Constants.ATTACH_PHOTO_FROM_GALLERY_TWO);
        break;
    }
  }

  /**
   * Refreshes the account before the form is filled. On success the group is read again so that
   * init shows the fresh copy. A 401, 403 or 801 error sets a ban time and sends the user to the
   * splash screen. Any other error still fills the form from the group already held.
   */
  private void checkAuthGroupSettings() {
    showProgressDialog(false);
    profileHelper.getAccount(2, new Callback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse req) {
        hideProgressDialog();
        editedGroup = profileHelper.getMyGroup();
        init();
      }

      @Override
      public void onError(ExceptionWrapper e) {
        Log.d("PPP",e.toString());
        switch (e.getCode()){
          case 401:
          case 403:
          case 801:
            profileHelper.setTimeBan();
            hideProgressDialog();
            Toast.makeText(EditGroupActivity.this, getString(R.string.no_auth), Toast.LENGTH_LONG).show();
            SplashActivity.startActivity(EditGroupActivity.this);
            break;
          default:
            hideProgressDialog();
            init();
            break;
        }
      }
    });
  }

  /**
   * Every exit through finish, including back navigation and a successful submit, puts editedGroup
   * in the result under EDITED_GROUP with eventOnActivity as the result code.
   */
  @Override
  public void finish(){
    if (editedGroup != null) {
      Intent i = new Intent();
      i.putExtra(Constants.EDITED_GROUP, editedGroup);
      setResult(eventOnActivity, i);
    }
    super.finish();
  }

  /**
   * Opens this screen for a result with EDIT_GROUP_REQUEST. The group is also put in the intent,
   * but onCreate reads its group from ProfileHelper.
   */
  public static void startActivityEditGroup(final Fragment fragment, GroupEntity group){
    Intent intent = new Intent(fragment.getContext(), EditGroupActivity.class);
    intent.putExtra(Constants.EDITED_GROUP, group);
    fragment.startActivityForResult(intent, Constants.EDIT_GROUP_REQUEST);
  }

  /**
   * The caller picks the request code that its onActivityResult will receive.
   */
  public static void startActivity(final Fragment fragment, int requestCode){
    Intent intent = new Intent(fragment.getContext(), EditGroupActivity.class);
    fragment.startActivityForResult(intent, requestCode);
  }

}
