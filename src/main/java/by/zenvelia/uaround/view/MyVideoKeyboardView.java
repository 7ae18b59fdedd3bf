package by.zenvelia.uaround.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import by.zenvelia.uaround.R;

public class MyVideoKeyboardView extends LinearLayout implements View.OnClickListener {

    public MyVideoKeyboardView(Context context) {
        super(context);
    }

    public MyVideoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView play;
    private SeekBar seekBar;
    private VideoView videoView;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Children are inflated on the first attach rather than in the constructors, so play and
        // seekBar are null until then and init must be called after attachment. A recycled or
        // re-attached view keeps the controls it has.
        if (play != null) return;
        inflate(getContext(), R.layout.video_keyboard, this);
        play = findViewById(R.id.play);
        play.setOnClickListener(this);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek the video; progress set by init or the timer arrives
                    // with fromUser false and does not feed back into seekTo.
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void init(VideoView videoView, int position, boolean isPlaying) {
        this.videoView = videoView;
        if (!isPlaying) {
            play.setImageResource(android.R.drawable.ic_media_play);
        } else {
            play.setImageResource(android.R.drawable.ic_media_pause);
        }
        setVisibility(VISIBLE);
        // The range is the duration in milliseconds, the same units as getCurrentPosition and
        // seekTo.
        seekBar.setMax(videoView.getDuration());
        seekBar.setProgress(position);
        // Only one update loop runs: a pending one is dropped before the new one is posted.
        seekBar.removeCallbacks(onEverySecond);
        seekBar.postDelayed(onEverySecond, 1000);
    }

    // Updates the seek bar once a second while the video is playing.
    private Runnable onEverySecond = new Runnable() {
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            // The loop reschedules itself only while playing; after a pause it stops, and onClick
            // posts it again on start.
            if (videoView.isPlaying()) {
                seekBar.postDelayed(onEverySecond, 1000);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.play) {
            try {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    play.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    videoView.start();
                    seekBar.removeCallbacks(onEverySecond);
                    seekBar.post(onEverySecond);
                    play.setImageResource(android.R.drawable.ic_media_pause);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
