/*
 * Starts with a message and its video body as extras and looks the video file up in VideoCache. If
 * the file is cached, it plays it with a media controller and shows the message author's name. If
 * the video body is missing or the file is not cached, a toast appears and the screen closes.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.message.BodyVideo;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.video_cache.FileCache;
import by.zenvelia.uaround.utils.video_cache.VideoCache;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Plays a group message's video from the video cache (the chat downloads it first).
 */
public class VideoActivity extends BaseActivity {

    private static final String EXTRA_VIDEO = "video";

    @Inject
    ProfileHelper profileHelper;

    /**
     * Both objects travel as Serializable extras, and onCreate casts them back to the same types.
     */
    public static void startActivity(Context context, MessageUAround message, BodyVideo video) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(Constants.EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_VIDEO, video);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        MessageUAround message = (MessageUAround) getIntent().getSerializableExtra(Constants.EXTRA_MESSAGE);
        BodyVideo video = (BodyVideo) getIntent().getSerializableExtra(EXTRA_VIDEO);
        // A missing video extra and a file that is not in the cache both leave cached as null, and
        // both lead to the toast and finish.
        FileCache cached = video == null ? null : VideoCache.get().checkFile(video.getVideoFile());
        if (cached == null) {
            Toast.makeText(this, R.string.video_not_loaded, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The message is optional; without it the author view keeps its layout text.
        if (message != null)
            ((TextView) findViewById(R.id.video_author)).setText(message.getName());

        VideoView player = findViewById(R.id.video);
        MediaController controller = new MediaController(this);
        // Anchoring to the player places the playback controls over the video.
        controller.setAnchorView(player);
        player.setMediaController(controller);
        player.setVideoPath(cached.getPath());
        // setVideoPath prepares the file asynchronously, so playback starts only in the prepared
        // callback.
        player.setOnPreparedListener(mp -> player.start());
    }
}
