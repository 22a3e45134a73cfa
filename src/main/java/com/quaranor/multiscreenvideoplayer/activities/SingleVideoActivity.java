/*
 * Plays one video full screen, taking its path from VideoPreference under "VIDEO_PATH", with a
 * seek bar, play/pause and mute buttons, and swipe control of volume and brightness. call() hands
 * the path to the VideoView, and the prepared listener starts playback, applies the mute flag and
 * starts the onEverySecond ticker. The ticker refreshes the position once a second and rewinds to
 * zero when playback stops, until AppHelper.stopsongstop is 1. Touches pass through
 * gestureDetector: taps show or hide the bottom controls, swipes change volume or brightness, and
 * ACTION_UP resets both through endGesture(). Picking other media saves its path and starts a new
 * instance of this activity.
 */
package com.quaranor.multiscreenvideoplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.quaranor.multiscreenvideoplayer.AppConstants;
import com.quaranor.multiscreenvideoplayer.EUGeneralHelper;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import java.util.ArrayList;

public class SingleVideoActivity extends AppCompatActivity {
    /**
     * Reassigned in every onCreate, so it holds the most recently created instance.
     */
    public static Activity single_video_activity;
    static final int OPEN_MEDIA_PICKER = 1;    // The request code
    AudioManager audio;
    Typeface font_type, font_type_bold;
    SeekBar seekBar;
    TextView txtstart, txtend;
    ImageView btpauseplay, btnAdd, operation_full, operation_percent, img_operation;
    ImageView operation_percent_, img_operation_;
    Animation push_animation;
    VideoView videoView;
    /**
     * Stays null until onPrepared runs, so a mute tap before then only flips the flag and the
     * icon.
     */
    MediaPlayer mediaPlayer = null;
    ImageView mute;
    GestureDetector gestureDetector;
    int videowidth, videoheight;
    RelativeLayout bottomlayout;
    FrameLayout volume_brightness_layout, volume_brightness_layout_;
    /**
     * -1 in mVolume means no volume swipe is in progress, so the next slide must read the current
     * stream volume as its baseline; endGesture() sets it back to -1.
     */
    private int mVolume = -1, mMaxVolume;
    /**
     * Same -1 sentinel as mVolume, used for the brightness baseline of the current swipe.
     */
    private float mBrightness_ = -1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView on the next
        // lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AppConstants.overridePendingTransitionEnter(SingleVideoActivity.this);
        setContentView(R.layout.activity_single_video);

        single_video_activity = this;

        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), AppHelper.font_path_bold);

        volume_brightness_layout_ = findViewById(R.id.volume_brightness_layout_);
        operation_percent_ = findViewById(R.id.operation_percent_);
        img_operation_ = findViewById(R.id.img_operation_);

        btnAdd = findViewById(R.id.button_Add);
        btpauseplay = findViewById(R.id.btpauseplay);

        txtstart = findViewById(R.id.txtstart);
        txtend = findViewById(R.id.txtend);
        txtstart.setTypeface(font_type);
        txtend.setTypeface(font_type);

        seekBar = findViewById(R.id.seekBar1);

        bottomlayout = findViewById(R.id.bottomlayout);
        volume_brightness_layout = findViewById(R.id.volume_brightness_layout);

        operation_full = findViewById(R.id.operation_full);
        operation_percent = findViewById(R.id.operation_percent);
        img_operation = findViewById(R.id.img_operation);

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Upper bound for volume swipes, and the divisor when sizing the volume bar.
        mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        videoView = findViewById(R.id.videoView);
        mute = findViewById(R.id.button_mute);

        // The icon follows the shared mute flag before the player exists; the volume itself is
        // applied in onPrepared.
        if (AppHelper.isaudioSingle) {
            mute.setImageResource(R.mipmap.mute);
        } else {
            mute.setImageResource(R.mipmap.unmute);
        }

        // Sets the saved path on the VideoView and clears stopsongstop, so the ticker started
        // after preparation keeps running.
        call();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer player) {
                // The player is kept because VideoView offers no volume control; the mute button
                // calls setVolume on it.
                mediaPlayer = player;
                // Setting slideshow to 1 means the next single tap takes the slide-down branch.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videowidth = player.getVideoWidth();
                    videoheight = player.getVideoHeight();
                    AppHelper.slideshow = 1;
                    // Playback starts again after a new prepare, so a pause flag left from before
                    // must not end the ticker posted below.
                    AppHelper.stopsongstop = 0;
                    videoView.start();
                }

                // The mute flag is reapplied on each prepare, so it carries over when the activity
                // restarts with new media.
                if (AppHelper.isaudioSingle) {
                    mediaPlayer.setVolume(0f, 0f);
                } else {
                    mediaPlayer.setVolume(1f, 1f);
                }

                btpauseplay.setImageResource(R.mipmap.pause);

                // The seek bar's maximum is the duration in milliseconds, so a progress value can
                // be passed straight to seekTo.
                seekBar.setMax(videoView.getDuration());
                txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));

                // Every prepare posts one more ticker run.
                seekBar.postDelayed(onEverySecond, 1000);
            }
        });

        mute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if (AppHelper.isaudioSingle) {
                    AppHelper.isaudioSingle = false;
                    mute.setImageResource(R.mipmap.unmute);

                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(1f, 1f);
                    }

                } else {
                    AppHelper.isaudioSingle = true;
                    mute.setImageResource(R.mipmap.mute);

                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0f, 0f);
                    }
                }
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                // The picker's reply arrives in onActivityResult under OPEN_MEDIA_PICKER.
                Intent intent = new Intent(SingleVideoActivity.this, GalleryViewActivity.class);
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);

                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // onEverySecond's setProgress also reaches this listener with fromUser false;
                // without this check, each tick would seek to the position it had just read.
                if (fromUser) {
                    if (videoView.isShown()) {
                        videoView.seekTo(progress);
                    }
                }
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");

                Animation a_down, a_up;

                // Tap state machine: with slideshow at 0, a tap slides the controls up, toggles
                // their visibility and sets 1; with 1, a tap slides them down, toggles and sets 0.
                // When AppHelper.unhidealllayout is 55, taps in the second state do nothing.
                if (AppHelper.slideshow == 0) {

                    a_up = AnimationUtils.loadAnimation(
                            SingleVideoActivity.this, R.anim.slide_up);
                    bottomlayout.startAnimation(a_up);
                    if (bottomlayout.getVisibility() != View.VISIBLE) {
                        bottomlayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomlayout.setVisibility(View.GONE);
                    }

                    AppHelper.slideshow = 1;

                } else {
                    if (AppHelper.unhidealllayout != 55) {
                        a_down = AnimationUtils.loadAnimation(
                                SingleVideoActivity.this, R.anim.slide_down);
                        bottomlayout.startAnimation(a_down);
                        if (bottomlayout.getVisibility() == View.VISIBLE) {
                            bottomlayout.setVisibility(View.GONE);
                        } else {
                            bottomlayout.setVisibility(View.VISIBLE);
                        }

                        AppHelper.slideshow = 0;
                    }
                }

                // Returning false leaves the tap unconsumed, so onTouchEvent still reaches its
                // ACTION_UP branch and calls endGesture().
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (videoView.isShown()) {
                    // The start comes from the gesture's down event and the current point from
                    // this event. The fraction is positive when the finger moves up. Example: a
                    // 1000 px tall screen, start at 800 and now at 600 gives (800 - 600) / 1000 =
                    // 0.2.
                    float mOldX = e1.getX(), mOldY = e1.getY();
                    int y = (int) e2.getRawY();
                    Display disp = getWindowManager().getDefaultDisplay();
                    int windowWidth = disp.getWidth();
                    int windowHeight = disp.getHeight();
                    // right half adjusts brightness, left half adjusts volume
                    if (mOldX > windowWidth / 2) {
                        Log.d("JMQ", "moldx1=" + mOldX);
                        onBrightnessSlide((mOldY - y) / windowHeight);
                    }

                    if (mOldX < windowWidth / 2) {
                        onVolumeSlide((mOldY - y) / windowHeight);
                    }
                }
                // False here too, so ACTION_UP can end the gesture in onTouchEvent.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.d("JMQ", "onLongPress");

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d("JMQ", "onFling");
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("JMQ", "onDown");
                return false;
            }
        });

        btpauseplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);

                    if (videoView.isShown()) {
                        if (videoView.isPlaying()) {
                            // A stopsongstop of 1 makes the ticker return without reposting. The
                            // run posted just below therefore ends the loop instead of updating
                            // the display.
                            AppHelper.stopsongstop = 1;

                            videoView.pause();
                            seekBar.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.play);
                        } else {
                            // removeCallbacks drops any ticker run still pending on seekBar before
                            // one is posted, so resuming does not stack a second loop on a pending
                            // one.
                            AppHelper.stopsongstop = 0;

                            videoView.start();
                            seekBar.removeCallbacks(onEverySecond);
                            seekBar.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.pause);
                        }
                    }

                } catch (Exception e) {
                    e.toString();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AppHelper.activity is read here to tell which screen returned; with "Backpress" nothing
        // is loaded. The first chosen path comes either from the "result" extra or from
        // OpenGalleryViewActivity's static list.
        if (requestCode == OPEN_MEDIA_PICKER && !AppHelper.activity.equals("Backpress")) {

            if (AppHelper.activity.equals("GalleryViewActivity")) {
                ArrayList<String> imagesSelected = data.getStringArrayListExtra("result");
                AppHelper.filepath = imagesSelected.get(0);

                // The path is saved rather than passed in an extra, because the new instance loads
                // it through call() in its onCreate.
                VideoPreference.setVideopath("VIDEO_PATH", AppHelper.filepath, this);
                finish();
                startActivity(new Intent(SingleVideoActivity.this, SingleVideoActivity.class));
            } else if (AppHelper.activity.equals("OpenGalleryViewActivity")) {
                AppHelper.filepath = OpenGalleryViewActivity.imagesSelected.get(0);

                VideoPreference.setVideopath("VIDEO_PATH", AppHelper.filepath, this);
                finish();
                startActivity(new Intent(SingleVideoActivity.this, SingleVideoActivity.class));
            }
        }

    }

    /**
     * Formats milliseconds as HH:MM:SS with zero padding. Example: 3725000 ms gives "01:02:05".
     * Hours do not wrap, so 100 hours or more prints three digits. includeHours does not affect the
     * output.
     */
    public static String getTimeForTrackFormat(int timeInMillis,
                                               boolean includeHours) {
        int hours = timeInMillis / (1000 * 60 * 60);
        // The % 60 drops whole hours from the minutes and whole minutes from the seconds, since
        // hours are counted on their own.
        int minutes = timeInMillis / (1000 * 60) % 60;
        int seconds = timeInMillis / 1000 % 60;
        String time = String.valueOf(hours);

        String minutesString = String.valueOf(minutes);

        String secondsString = String.valueOf(seconds);

        if (hours < 10) {
            time = "0" + hours;
        }
        if (minutes < 10) {
            minutesString = "0" + minutes;
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        }
        time = time + ":" + minutesString + ":" + secondsString;
        return time;
    }

    /**
     * Posted on seekBar's handler, so it runs on the main thread. Each run reposts itself one
     * second later, so the loop continues until the stop flag is seen.
     */
    private Runnable onEverySecond = new Runnable() {

        public void run() {
            // The pause button sets this flag, which ends the loop until a play click or a new
            // prepare posts it again.
            if (AppHelper.stopsongstop == 1) {

                return; // stop the loop
            }

            if (seekBar != null) {
                if (videoView.isShown()) {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    txtstart.setText(getTimeForTrackFormat(
                            videoView.getCurrentPosition(), true));
                }
            }

            // If the video is not playing when the tick runs, for instance after it ended, it
            // rewinds to 0 and starts again, so playback loops.
            if (videoView.isPlaying()) {
                seekBar.postDelayed(onEverySecond, 1000);
            } else {
                videoView.seekTo(0);
                videoView.start();
                seekBar.postDelayed(onEverySecond, 1000);
            }
        }
    };

    private void onBrightnessSlide(float percent) {
        // The baseline is captured once per swipe. A window that follows the system brightness
        // reports a negative screenBrightness, and anything at or below 0 is replaced by 0.5.
        if (mBrightness_ < 0) {
            mBrightness_ = getWindow().getAttributes().screenBrightness;
            if (mBrightness_ <= 0.00f) mBrightness_ = 0.50F;
            if (mBrightness_ < 0.01f) mBrightness_ = 0.01F;
        }
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);
        img_operation_.setImageResource(R.mipmap.brightness);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The swipe fraction is added to the fixed baseline, not to the last value set, because it
        // is measured from where the gesture started. Example: baseline 0.5 and percent 0.2 give
        // 0.7; the result is clamped to [0, 1].
        lpa.screenBrightness = mBrightness_ + percent;
        if (lpa.screenBrightness > 1.0f) lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.0f) lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);
        ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
        // The indicator is scaled to the bar's full height. Example: a 200 px bar at brightness
        // 0.7 is drawn 140 px tall.
        lp.height =
                (int) (findViewById(R.id.operation_full).getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lp);
    }

    private void onVolumeSlide(float percent) {
        // The stream volume is read only once per swipe; endGesture() resets mVolume so the next
        // swipe reads it again.
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) mVolume = 0;
        }
        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);
        img_operation.setImageResource(R.mipmap.volume);

        // The fraction is scaled to volume steps and added to the baseline, then clamped to [0,
        // mMaxVolume]. Example: max 15, baseline 5 and percent 0.2 give (int) 3.0 + 5 = 8; a
        // percent of -0.5 gives -7 + 5 = -2, clamped to 0.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0) index = 0;
        // 变更声音
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // Integer arithmetic: a 200 px bar at index 8 of 15 gives 1600 / 15 = 106 px.
        lp.height = (findViewById(R.id.operation_full).getLayoutParams().height * index) / mMaxVolume;
        operation_percent.setLayoutParams(lp);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events the detector does not consume reach the ACTION_UP check below. Since onDown,
        // onScroll and onSingleTapUp all return false, a swipe's release does reach it.
        if (gestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (videoView.isShown()) {
                    endGesture();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clearing both sentinels makes the next swipe re-read the current volume and brightness
     * instead of adding to stale baselines. Both indicator overlays are hidden as well.
     */
    private void endGesture() {
        mVolume = -1;
        volume_brightness_layout.setVisibility(View.GONE);
        img_operation.setVisibility(View.GONE);
        mBrightness_ = -1f;
        volume_brightness_layout_.setVisibility(View.GONE);
        img_operation_.setVisibility(View.GONE);
    }

    public void call() {
        // Reads the path that onActivityResult saved, or one stored earlier, and gives it to the
        // VideoView.
        String videoPath = VideoPreference.getVideopath("VIDEO_PATH", SingleVideoActivity.this);

        videoView.setVideoPath(videoPath);
        // Cleared here so a pause flag left from an earlier instance cannot stop the new ticker.
        AppHelper.stopsongstop = 0;
    }

    @Override
    public void onBackPressed() {
        // The back press first goes to the superclass and then to BackScreen().
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        // The flag in EUGeneralHelper is set before finishing. The exit transition is applied
        // right after finish().
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(SingleVideoActivity.this);
    }
}
