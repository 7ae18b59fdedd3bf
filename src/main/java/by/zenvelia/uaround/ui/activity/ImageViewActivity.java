/*
 * Full-screen viewer for one image message passed in the intent. For non-group chats it loads a
 * window of image messages from the chat in ChatActivity.currentChatObjectID into a horizontal
 * RecyclerView that snaps one page at a time, and hides the single PhotoView. When scrolling stops
 * near either end, twenty more messages are fetched in that direction. For group messages, or if
 * building the list fails, only the PhotoView shows the image. The menu saves the image currently
 * shown as a JPEG named after the message's created-at value.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.message.BodyFile;
import by.zenvelia.uaround.entity.message.BodyFiles;
import by.zenvelia.uaround.interfaces.IOnPermission;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.adapter.PhotosAdapter;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Utils;
import by.zenvelia.uaround.utils.video_cache.VideoCache;
import by.zenvelia.uaround.view.zoomableImageView.PhotoView;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ImageViewActivity extends BaseActivity {
    private PhotoView photoView;
    private RecyclerView photosList;

    private PhotosAdapter adapter;
    /**
     * Set only when the first window shows more messages exist on that side, and cleared once a
     * fetch returns fewer than twenty.
     */
    private boolean canMoveBack;
    private boolean canMoveForward;
    /**
     * Keeps the backward and forward fetches in one scroll event from overlapping.
     */
    private boolean loading;
    private LinearLayoutManager lm;

    /**
     * mMessage is the message that opened the screen; adapterMessage is the one on the page
     * currently visible, and it falls back to mMessage.
     */
    private MessageUAround mMessage;
    private MessageUAround adapterMessage;

    @Inject
    ProfileHelper profileHelper;

    /**
     * Base of the saved file name, later suffixed with Constants.JPEG.
     */
    private String mName;
    private boolean isGroup;
    private Drawable adapterDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);
        photoView = findViewById(R.id.photo);
        photosList = findViewById(R.id.photo_list);

        Intent intent = getIntent();
        // Without a message there is nothing to show, so the screen closes at once.
        mMessage = (MessageUAround) intent.getSerializableExtra("message");
        isGroup = intent.getBooleanExtra("isGroup", false);
        if (mMessage == null) {
            finish();
            return;
        }
        mName = mMessage.getCreatedAt()+Constants.EMPTY;
        // The message body's JSON text is given to Glide as the image source.
        String uri = mMessage.getMessageBody().toJSON().toString();
        Glide.with(this).load(uri).optionalFitCenter().into(photoView);
        if (!isGroup) {
            try {
                lm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                photosList.setLayoutManager(lm);
                adapter = new PhotosAdapter(profileHelper);
                photosList.setAdapter(adapter);
                new PagerSnapHelper().attachToRecyclerView(photosList);

                // first holds the window of image messages and second holds the index of the
                // opened message in it, which is where the list scrolls.
                Pair<List<MessageUAround>, Integer> data = DBHelper.getInstance(profileHelper.getCurrentProfileId())
                        .getTwentyImageMessages(ChatActivity.currentChatObjectID, mMessage);
                if (data != null && data.first != null && data.second != null){
                    adapter.setData(data.first);
                    photosList.scrollToPosition(data.second);
                    adapterMessage = mMessage;

                    // With 41 messages and the opened one at index 20, both flags become true: 41
                    // > 20, index is 20, and 41 - 20 = 21 > 20.
                    canMoveBack = data.first.size() > 20 && data.second == 20;
                    canMoveForward = data.first.size() > 20 && (data.first.size() - data.second) > 20;

                    photosList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                                // Once scrolling settles, the fully visible page becomes the
                                // current message, and the menu is rebuilt so the save button
                                // matches it.
                                int position = lm.findFirstCompletelyVisibleItemPosition();
                                adapterMessage = adapter.getVisibleMessage(position);
                                if (adapterMessage == null) adapterMessage = mMessage;
                                else mName = adapterMessage.getCreatedAt()+Constants.EMPTY;
                                invalidateOptionsMenu();

                                try {
                                    if (!loading && canMoveBack) {
                                        loading = true;
                                        int firstVisibleItem = lm.findFirstVisibleItemPosition();
                                        // Older messages are fetched once fewer than ten pages
                                        // remain before the first item. They are prepended, and
                                        // the scroll moves ahead by the number added so the same
                                        // photo stays on screen.
                                        if (firstVisibleItem < 10) {
                                            MessageUAround m = adapter.getVisibleMessage(0);
                                            List<MessageUAround> list = DBHelper.getInstance(profileHelper.getCurrentProfileId())
                                                    .getNextTwentyImageMessages(ChatActivity.currentChatObjectID, m, false);
                                            canMoveBack = list.size() == 20;
                                            adapter.updateData(list);
                                            photosList.scrollToPosition(position + list.size());
                                        }
                                        loading = false;
                                    }
                                    if (!loading && canMoveForward) {
                                        loading = true;
                                        // Newer messages are appended once the last visible item
                                        // is within ten of the end.
                                        if (lm.findLastVisibleItemPosition() > adapter.getItemCount() - 10) {
                                            MessageUAround m = adapter.getLastVisibleMessage();
                                            List<MessageUAround> list = DBHelper.getInstance(profileHelper.getCurrentProfileId())
                                                    .getNextTwentyImageMessages(ChatActivity.currentChatObjectID, m, true);
                                            canMoveForward = list.size() == 20;
                                            adapter.updateDataLast(list);
                                        }
                                        loading = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loading = false;
                                }
                            }
                        }
                    });
                    // From here the pager shows the photos, so the separate PhotoView is hidden.
                    photoView.setVisibility(View.INVISIBLE);
                }else {
                    photosList.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building the pager falls back to the single PhotoView.
                photosList.setVisibility(View.GONE);
            }
        } else if (mMessage.getContent().equals(MessageUAround.CONTENT.FILES)) {
            BodyFiles bodyFiles = (BodyFiles) mMessage.getMessageBody().getDeStatedClone(mMessage);
            BodyFile bodyFile = (BodyFile) bodyFiles.get(0);
            String path = VideoCache.get().checkFile(bodyFile).getPath();
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            try {
                ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                exifInterface.setAttribute(ExifInterface.TAG_IMAGE_WIDTH,String.valueOf(imageWidth));
                exifInterface.setAttribute(ExifInterface.TAG_IMAGE_LENGTH,String.valueOf(imageHeight));
                exifInterface.saveAttributes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(this).load(path).optionalFitCenter().into(photoView);
            photosList.setVisibility(View.GONE);
        }
    }

    public static void startActivity(Context context, MessageUAround message) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        // The message body is replaced by its getDeStatedClone before it is put in the intent,
        // which also changes the caller's message object.
        message.setMessageBody(message.getMessageBody().getDeStatedClone(message));
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, MessageUAround message, boolean isGroup) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        message.setMessageBody(message.getMessageBody().getDeStatedClone(message));
        intent.putExtra("message", message);
        intent.putExtra("isGroup", isGroup);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_photo_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem save = menu.findItem(R.id.save);
        // Own messages are never offered for saving. The fallback branch also hides saving for
        // file content.
        if (adapterMessage != null) {
            save.setVisible(adapterMessage.getType() != MessageUAround.TYPE.FROM_ME);
        }else{
            save.setVisible(mMessage.getType() != MessageUAround.TYPE.FROM_ME && !mMessage.getContent().equals(MessageUAround.CONTENT.FILES));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save){
            requestPermissionIfNeeded(Constants.ACCESS_STORAGE, Constants.PERMISSION_STORAGE, new IOnPermission() {
                @Override
                public void onAccess() {
                    adapterDrawable = null;
                    View childView = null;
                    // The drawable comes from the pager page that is fully visible. If there is no
                    // pager or no page, the single PhotoView is saved and the screen closes
                    // afterwards.
                    if (lm != null){
                        int position = lm.findFirstCompletelyVisibleItemPosition();
                        childView = lm.findViewByPosition(position);
                    }
                    if (childView != null){
                        PhotoView pf = childView.findViewById(R.id.photo);
                        if (pf != null)
                            adapterDrawable = pf.getDrawable();
                    }
                    if (adapterMessage != null && adapterDrawable != null) {
                        Utils.createDirectoryAndSaveFileFreeBitmapRes(ImageViewActivity.this,
                                Utils.drawableToBitmap(adapterDrawable),
                                mName+ Constants.JPEG, true, false);
                    }else {
                        Utils.createDirectoryAndSaveFileFreeBitmapRes(ImageViewActivity.this,
                                Utils.drawableToBitmap(photoView.getDrawable()),
                                mName+ Constants.JPEG, true, false);
                        finish();
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
        return super.onOptionsItemSelected(item);
    }
}
