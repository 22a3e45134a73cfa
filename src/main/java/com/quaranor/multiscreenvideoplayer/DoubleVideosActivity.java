/*
 * Plays two videos at once, each in its own tile with its own play/pause button, seek bar, time
 * labels, mute toggle and add button for picking a file. onCreate wires the views and listeners.
 * call() and call_() then wait for layout before loading each saved path. Each player's prepared
 * listener starts playback and a one-second ticker that refreshes progress and loops the video.
 * Picking a file stores its path, then finishes and relaunches the activity so both tiles reload.
 * Mute, pause and control-bar state live in static AppHelper flags that outlive a relaunch, and
 * scroll gestures change window brightness and music volume.
 */
package com.quaranor.multiscreenvideoplayer;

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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.lorveno.multiple_media_picker.GalleryView;
import com.lorveno.multiple_media_picker.Helper;
import com.lorveno.multiple_media_picker.OpenGalleryView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import java.util.ArrayList;

public class DoubleVideosActivity extends Activity {


    /**
     * Each control comes in a pair: the plain name belongs to the first tile, the name ending in
     * an underscore to the second.
     */
    ImageView btnAdd, btnAdd_;
    ImageView btpauseplay, btpauseplay_;
    /**
     * Players handed over by each onPrepared callback; they stay null until that video has been
     * prepared, which is why the mute listeners check them before calling setVolume.
     */
    MediaPlayer m, m_;
    TextView txtstart, txtstart_;
    TextView txtend, txtend_;
    SeekBar seekBar1, seekBar1_;
    ImageView operation_full, operation_full_;
    ImageView operation_percent, operation_percent_;
    ImageView img_operation, img_operation_;
    /**
     * Both hold the system audio service and drive the same music stream, so the volume gesture
     * sets one device-wide level rather than a per-player one.
     */
    AudioManager audio, audio_;
    ImageView mute, mute_;
    /**
     * Upper bound of the music stream, read once in onCreate; onVolumeSlide scales the drag
     * fraction by it and clamps to it.
     */
    private int mMaxVolume, mMaxVolume_;
    FrameLayout volume_brightness_layout, volume_brightness_layout_;
    /**
     * Static handle to the current instance, set in onCreate and replaced on each relaunch;
     * AdMobConsent passes it to the consent process.
     */
    public static Activity double_video_activity;

    CustomVideoView videoView, videoView_;
    /**
     * Video dimensions recorded in onPrepared when that tile's playback starts.
     */
    int videowidth, videowidth_;
    int videoheight, videoheight_;
    /**
     * Request code shared by both add buttons; which tile the result belongs to is carried
     * separately in AppHelper.doubleResult.
     */
    static final int OPEN_MEDIA_PICKER = 1;
    RelativeLayout bottomlayout, bottomlayout_;
    /**
     * Stream volume at the start of the current drag, or -1 when no drag is in progress;
     * onTouchEvent resets it on ACTION_UP so the next drag re-reads the stream.
     */
    private int mVolume = -1;
    /**
     * Brightness baseline for the current drag, -1 meaning unset; it is captured on the first
     * scroll event and cleared on ACTION_UP.
     */
    private float mBrightness_ = -1f;
    GestureDetector gestureDetector;
    Typeface font_type, font_type_bold;
    private int mVolume_ = -1;

    AdView ad_mob_banner_view;
    RelativeLayout rel_ad_layout;
    Animation push_animation;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which the framework
        // enforces by throwing if the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_double_videos);
        double_video_activity = this;
        push_animation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.button_push);
        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), AppHelper.font_path_bold);
        btnAdd = findViewById(R.id.button_Add);
        btpauseplay = findViewById(R.id.btpauseplay);
        txtstart = findViewById(R.id.txtstart);
        txtend = findViewById(R.id.txtend);
        txtstart.setTypeface(font_type);
        txtend.setTypeface(font_type);
        seekBar1 = findViewById(R.id.seekBar1);
        bottomlayout = findViewById(R.id.bottomlayout);
        volume_brightness_layout = findViewById(R.id.volume_brightness_layout);
        operation_full = findViewById(R.id.operation_full);
        operation_percent = findViewById(R.id.operation_percent);
        img_operation = findViewById(R.id.img_operation);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        videoView = findViewById(R.id.videoView);
        videoView_ = findViewById(R.id.videoView_);
        btnAdd_ = findViewById(R.id.button_Add_);
        btpauseplay_ = findViewById(R.id.btpauseplay_);
        txtstart_ = findViewById(R.id.txtstart_);
        txtend_ = findViewById(R.id.txtend_);
        txtstart_.setTypeface(font_type);
        txtend_.setTypeface(font_type);
        seekBar1_ = findViewById(R.id.seekBar1_);
        bottomlayout_ = findViewById(R.id.bottomlayout_);
        volume_brightness_layout_ = findViewById(R.id.volume_brightness_layout_);
        operation_full_ = findViewById(R.id.operation_full_);
        operation_percent_ = findViewById(R.id.operation_percent_);
        img_operation_ = findViewById(R.id.img_operation_);
        audio_ = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mMaxVolume_ = audio_.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mute = findViewById(R.id.button_mute);
        mute_ = findViewById(R.id.button_mute_);
        // The mute flags are static, so after a relaunch from onActivityResult the icons show the
        // state chosen before the restart.
        if (AppHelper.isaudioDoubleOne) {
            mute.setImageResource(R.mipmap.mute);
        } else {
            mute.setImageResource(R.mipmap.unmute);
        }
        if (AppHelper.isaudioDoubleTwo) {
            mute_.setImageResource(R.mipmap.mute);
        } else {
            mute_.setImageResource(R.mipmap.unmute);
        }
        // These only register layout listeners; setVideoPath runs after onCreate returns, so the
        // prepared listeners below are already attached when preparation finishes.
        call();
        call_();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Keeps the player so the mute button can change its volume later.
                m = mp;
                // Normally false on first prepare. The else branch then records the size, sets
                // slideshow to 1 so the next tap takes the slide_down branch, and starts playback.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videowidth = mp.getVideoWidth();
                    videoheight = mp.getVideoHeight();
                    AppHelper.slideshow = 1;
                    AppHelper.stopsongstop = 0;
                    videoView.start();
                }
                // Reapplies the saved mute state to the new player; setVolume(0, 0) silences only
                // this player and leaves the stream volume untouched.
                if (AppHelper.isaudioDoubleOne) {
                    m.setVolume(0, 0);
                } else {
                    m.setVolume(1, 1);
                }
                btpauseplay.setImageResource(R.mipmap.pause);
                // The seek bar range is the duration in milliseconds, so progress values map
                // directly to seekTo positions; e.g. a 90000 ms clip gives max 90000 and the end
                // label 00:01:30.
                seekBar1.setMax(videoView.getDuration());
                txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));
                // Starts the progress ticker one second after preparation.
                seekBar1.postDelayed(onEverySecond, 1000);
            }
        });

        // Mirror of the first listener for the second tile, using isaudioDoubleTwo and
        // stopsongstop2.
        videoView_.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                m_ = mp;
                if (videoView_.isPlaying()) {
                    videoView_.pause();
                } else {
                    videowidth_ = mp.getVideoWidth();
                    videoheight_ = mp.getVideoHeight();
                    AppHelper.slideshow = 1;
                    AppHelper.stopsongstop2 = 0;
                    videoView_.start();
                }
                if (AppHelper.isaudioDoubleTwo) {
                    m_.setVolume(0, 0);
                } else {
                    m_.setVolume(1, 1);
                }
                btpauseplay_.setImageResource(R.mipmap.pause);
                seekBar1_.setMax(videoView_.getDuration());
                txtend_.setText(getTimeForTrackFormat(videoView_.getDuration(), true));
                seekBar1_.postDelayed(onEverySecond_, 1000);
            }
        });

        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Flips the shared flag and the icon; if the video is not yet prepared only the
                // flag changes, and onPrepared applies it later.
                if (AppHelper.isaudioDoubleOne) {
                    AppHelper.isaudioDoubleOne = false;
                    mute.setImageResource(R.mipmap.unmute);
                    if (m != null) m.setVolume(1, 1);
                } else {
                    AppHelper.isaudioDoubleOne = true;
                    mute.setImageResource(R.mipmap.mute);
                    if (m != null) m.setVolume(0, 0);
                }
            }
        });
        mute_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if (AppHelper.isaudioDoubleTwo) {
                    AppHelper.isaudioDoubleTwo = false;
                    mute_.setImageResource(R.mipmap.unmute);
                    if (m_ != null) m_.setVolume(1, 1);
                } else {
                    AppHelper.isaudioDoubleTwo = true;
                    mute_.setImageResource(R.mipmap.mute);
                    if (m_ != null) m_.setVolume(0, 0);
                }
            }
        });
        // Marks slot 1 before opening the picker, because onActivityResult uses
        // AppHelper.doubleResult, not the request code, to decide which path to replace.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.doubleResult = 1;
                final Intent intent = new Intent(DoubleVideosActivity.this, GalleryView.class);
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                // The picker is limited to one item, matching the get(0) in onActivityResult.
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });
        btnAdd_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.doubleResult = 2;
                final Intent intent = new Intent(DoubleVideosActivity.this, GalleryView.class);
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Only user drags seek. The ticker's setProgress calls also fire this callback
                // with fromUser false and are ignored, so the ticker never seeks the video onto
                // itself.
                if (fromUser) {
                    if (videoView.isShown()) {
                        videoView.seekTo(progress);
                    }
                }
            }
        });

        seekBar1_.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser) {
                    if (videoView_.isShown()) {
                        videoView_.seekTo(progress);
                    }
                }
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // This and the other gesture callbacks return false, so onTouchEvent does not
                // return early and its ACTION_UP reset is reached.
                Log.d("JMQ", "onDown");
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                Log.d("JMQ", "onFling");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.d("JMQ", "onLongPress");
            }

            // Right half of the screen changes brightness, left half changes volume
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                // Runs only while the first tile's video is shown. e1 is the down event and stays
                // fixed for the whole drag, so the value passed on is the total distance moved as
                // a share of screen height, positive upward; e.g. starting at y 800 and reaching
                // 500 on a 1200 px screen gives 0.25.
                if (videoView.isShown()) {
                    float moldX = e1.getX();
                    float moldY = e1.getY();
                    int y = (int) e2.getRawY();
                    Display disp = getWindowManager().getDefaultDisplay();
                    int windowWidth = disp.getWidth();
                    int windowHeight = disp.getHeight();

                    // A drag starting exactly on the midpoint matches neither branch; windowWidth
                    // / 2 is integer division.
                    if (moldX > windowWidth / 2) {
                        Log.d("JMQ", "moldx1=" + moldX);
                        onBrightnessSlide((moldY - y) / windowHeight);
                    }

                    if (moldX < windowWidth / 2) {
                        onVolumeSlide((moldY - y) / windowHeight);
                    }
                }

                return false;
            }

            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");
            }

            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");
                // The tap position is compared against the first tile's width: left of it toggles
                // the first control bar, right of it the second, and a tap exactly on the boundary
                // toggles neither.
                float x = e.getX();
                float y = e.getY();
                RelativeLayout firstTile = findViewById(R.id.RelativeLayout);
                final float firstTileWidth = firstTile.getWidth();
                Animation animation;
                if (x < firstTileWidth) {
                    // AppHelper.slideshow is one flag shared by both tiles. It only chooses
                    // between the slide_up and slide_down animations and flips on each tap, while
                    // each bar's visibility toggles from its own current state.
                    if (AppHelper.slideshow == 0) {
                        animation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_up);
                        if (videoView.isShown()) {
                            bottomlayout.startAnimation(animation);
                            if (bottomlayout.getVisibility() != View.VISIBLE) {
                                bottomlayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomlayout.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    } else {
                        // When unhidealllayout is 55 this branch does nothing, leaving the bar and
                        // the flag unchanged.
                        if (AppHelper.unhidealllayout != 55) {
                            animation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_down);
                            if (videoView.isShown()) {
                                bottomlayout.startAnimation(animation);
                                if (bottomlayout.getVisibility() == View.VISIBLE) {
                                    bottomlayout.setVisibility(View.GONE);
                                } else {
                                    bottomlayout.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }
                // Same toggle for the second tile; because the flag is shared, tapping one tile
                // changes which animation the other tile's next tap uses.
                if (x > firstTileWidth) {
                    if (AppHelper.slideshow == 0) {
                        animation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_up);
                        if (videoView_.isShown()) {
                            bottomlayout_.startAnimation(animation);
                            if (bottomlayout_.getVisibility() != View.VISIBLE) {
                                bottomlayout_.setVisibility(View.VISIBLE);
                            } else {
                                bottomlayout_.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    } else {
                        if (AppHelper.unhidealllayout != 55) {
                            animation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_down);
                            if (videoView_.isShown()) {
                                bottomlayout_.startAnimation(animation);
                                if (bottomlayout_.getVisibility() == View.VISIBLE) {
                                    bottomlayout_.setVisibility(View.GONE);
                                } else {
                                    bottomlayout_.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }

                return false;
            }
        });

        btpauseplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);

                    if (videoView.isShown()) {
                        // Pausing sets stopsongstop to 1, so the tick posted here returns at once
                        // and ends the chain instead of updating the bar.
                        if (videoView.isPlaying()) {
                            AppHelper.stopsongstop = 1;
                            videoView.pause();
                            seekBar1.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.play);
                        } else {
                            // Clears this player's flag and drops any tick still pending, so one
                            // new ticker keeps running.
                            AppHelper.stopsongstop = 0;
                            videoView.start();
                            seekBar1.removeCallbacks(onEverySecond);
                            seekBar1.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.pause);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

        btpauseplay_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);

                    if (videoView_.isShown()) {
                        // Same pause and resume handling for the second tile, driven by
                        // stopsongstop2 and onEverySecond_.
                        if (videoView_.isPlaying()) {
                            AppHelper.stopsongstop2 = 1;
                            videoView_.pause();
                            seekBar1_.postDelayed(onEverySecond_, 1000);
                            btpauseplay_.setImageResource(R.mipmap.play);
                        } else {
                            AppHelper.stopsongstop2 = 0;
                            videoView_.start();
                            seekBar1_.removeCallbacks(onEverySecond_);
                            seekBar1_.postDelayed(onEverySecond_, 1000);
                            btpauseplay_.setImageResource(R.mipmap.pause);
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
        try {
            // doubleResult was set by whichever add button was pressed, so it selects which slot
            // receives the picked file.
            if (AppHelper.doubleResult == 1) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    // Helper.activity names the picker screen that returned. Backpress means
                    // nothing was chosen, GalleryView delivers the path in the resultview extra,
                    // and OpenGalleryView delivers it through its static imagesSelected list.
                    if (!(Helper.activity.equals("Backpress"))) {
                        if (Helper.activity.equals("GalleryView")) {
                            ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                            AppHelper.filepath1 = imagesSelected.get(0);
                            // The path is saved before restarting because the new instance's
                            // call() reads it back from VideoPreference, not from AppHelper.
                            VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.filepath1, DoubleVideosActivity.this);
                            // Finishing and relaunching rebuilds both tiles, so both videos start
                            // again from the beginning; the other slot keeps its saved path.
                            finish();
                            startActivity(new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class));
                        } else if (Helper.activity.equals("OpenGalleryView")) {
                            AppHelper.filepath1 = OpenGalleryView.imagesSelected.get(0);
                            VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.filepath1, DoubleVideosActivity.this);
                            finish();
                            startActivity(new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class));
                        }
                    }
                }
            } else if (AppHelper.doubleResult == 2) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    if (!(Helper.activity.equals("Backpress"))) {
                        if (Helper.activity.equals("GalleryView")) {
                            ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                            AppHelper.filepath2 = imagesSelected.get(0);
                            VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.filepath2, DoubleVideosActivity.this);
                            finish();
                            startActivity(new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class));
                        } else if (Helper.activity.equals("OpenGalleryView")) {
                            AppHelper.filepath2 = OpenGalleryView.imagesSelected.get(0);
                            VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.filepath2, DoubleVideosActivity.this);
                            finish();
                            startActivity(new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a missing extra or an empty selection list, is only logged
            // and the current screen stays as it is.
            e.printStackTrace();
        }
    }


    private Runnable onEverySecond = new Runnable() {

        // Progress ticker for the first player. It reschedules itself every 1000 ms. It ends only
        // when AppHelper.stopsongstop is 1, which only this player's pause button sets. The second
        // player has its own flag, so pausing it leaves this ticker running.
        public void run() {

            if (AppHelper.stopsongstop == 1) {
                return;
            }

            // Position is copied to both the bar and the elapsed label only while the view is
            // shown.
            if (seekBar1 != null && videoView.isShown()) {
                seekBar1.setProgress(videoView.getCurrentPosition());
                txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
            }

            // A video that has stopped without its pause button being used, such as one that
            // reached the end, is rewound and started again, which makes each tile loop.
            if (videoView.isPlaying()) {
                seekBar1.postDelayed(onEverySecond, 1000);

            } else {
                videoView.seekTo(0);
                videoView.start();
                seekBar1.postDelayed(onEverySecond, 1000);
            }

        }
    };

    private Runnable onEverySecond_ = new Runnable() {

        // Same ticker for the second player, with its own stop flag (stopsongstop2) and the same
        // loop-on-stop behaviour.
        public void run() {

            // Checked before anything else, so a paused second video is never rewound or restarted
            // by its ticker.
            if (AppHelper.stopsongstop2 == 1) {
                return;
            }

            if (seekBar1_ != null && videoView_.isShown()) {
                seekBar1_.setProgress(videoView_.getCurrentPosition());
                txtstart_.setText(getTimeForTrackFormat(videoView_.getCurrentPosition(), true));
            }

            if (videoView_.isPlaying()) {
                seekBar1_.postDelayed(onEverySecond_, 1000);

            } else {
                videoView_.seekTo(0);
                videoView_.start();
                seekBar1_.postDelayed(onEverySecond_, 1000);
            }

        }
    };


    /**
     * Formats milliseconds as HH:MM:SS with integer division; e.g. 3725000 ms gives 1 hour, 62
     * total minutes mod 60 = 2 and 3725 seconds mod 60 = 5, so 01:02:05, while hours of 100 or
     * more print all their digits.
     */
    public static String getTimeForTrackFormat(int timeInMillis, boolean includeHours) {

        int hours = timeInMillis / (1000 * 60 * 60);
        int minutes = (timeInMillis / (1000 * 60)) % 60;
        int seconds = (timeInMillis / 1000) % 60;
        String finalTimerString = "";
        String secondsString = "";
        String minutesString = "";
        String hoursString = "";
        hoursString = String.valueOf(hours);
        minutesString = String.valueOf(minutes);
        secondsString = String.valueOf(seconds);

        // Hours are always included
        if (hours < 10) {
            hoursString = "0" + hours;
        }
        finalTimerString = hoursString + ":";

        // Prepending 0 to minutes if it is one digit
        if (minutes < 10) {
            minutesString = "0" + minutes;
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        }
        finalTimerString = finalTimerString + minutesString + ":" + secondsString;
        // return timer string
        return finalTimerString;
    }


    private void onBrightnessSlide(float touchY) {
        // The baseline is read from the window only once per drag. A window at the system default
        // reports a negative screenBrightness, and zero is also treated as unset; both become 0.5,
        // and a tiny positive value is raised to 0.01.
        if (mBrightness_ < 0) {
            mBrightness_ = getWindow().getAttributes().screenBrightness;
            if (mBrightness_ <= 0.00f) {
                mBrightness_ = 0.50f;
            }

            if (mBrightness_ < 0.01f) {
                mBrightness_ = 0.01f;
            }
        }

        // Brightness feedback uses the second tile's overlay and bar, while volume feedback uses
        // the first tile's.
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);
        img_operation_.setImageResource(R.mipmap.brightness);

        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // New brightness is the baseline plus the cumulative drag fraction, clamped to 0..1; e.g.
        // baseline 0.5 with a drag of 0.25 gives 0.75, and a drag of 0.8 gives 1.3, clamped to
        // 1.0.
        lpa.screenBrightness = touchY + mBrightness_;

        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        }

        if (lpa.screenBrightness < 0.0f) {
            lpa.screenBrightness = 0f;
        }

        // This sets only this window's brightness, not the system setting.
        getWindow().setAttributes(lpa);
        ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
        // The filled bar's height is the first tile's operation_full height scaled by brightness;
        // e.g. a 200 px bar at 0.75 becomes 150 px.
        lp.height = (int) (findViewById(R.id.operation_full).getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lp);
    }

    private void onVolumeSlide(float percent) {
        // The current stream volume is read once per drag and kept as the baseline until
        // ACTION_UP.
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            mVolume_ = audio_.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (mVolume < 0) {
                mVolume = 0;
            }
        }
        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);
        img_operation.setImageResource(R.mipmap.volume);

        // The drag fraction is scaled to volume steps, truncated toward zero, added to the
        // baseline, then clamped to 0..mMaxVolume; e.g. with max 15 and baseline 7, a drag of 0.3
        // gives (int) 4.5 = 4 and index 11, while a drag of -0.6 gives -9 and index -2, clamped to
        // 0.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        }

        if (index < 0) {
            index = 0;
        }

        // Flags 0 means no system volume panel and no feedback sound; both calls set the same
        // stream to the same index.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        audio_.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);


        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // Integer arithmetic: a 200 px bar at index 11 of 15 gives 2200 / 15 = 146 px.
        lp.height = findViewById(R.id.operation_full).getLayoutParams().height * index / mMaxVolume;
        operation_percent.setLayoutParams(lp);

    }

    /**
     * Loads the first tile only once its container has been laid out, because measured sizes are
     * not known before the first layout pass.
     */
    @SuppressWarnings("deprecation")
    public void call() {

        try {

            final RelativeLayout parent = findViewById(R.id.RelativeLayout);
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this run only once; otherwise later layout
                    // passes, such as those from toggling a control bar, would reload the video.
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int finalWidth = parent.getMeasuredWidth();
                    int finalHeight = parent.getMeasuredHeight();
                    // Passes the container's measured size to the custom view before the path is
                    // set.
                    videoView.setFixedVideoSize(finalWidth, finalHeight);
                    String videoPath1 = VideoPreference.getVideopath1("VIDEO_PATH1", DoubleVideosActivity.this);
                    // Setting the path starts preparation, which ends in the onPrepared listener
                    // registered in onCreate.
                    videoView.setVideoPath(videoPath1);
                    // Clears the static stop flag so a pause left from an earlier instance does
                    // not cut short the ticker started for this video.
                    AppHelper.stopsongstop = 0;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same loader for the second tile, reading VIDEO_PATH2 and clearing stopsongstop2.
     */
    public void call_() {

        try {

            final RelativeLayout parent = findViewById(R.id.RelativeLayout_);
            parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int finalWidth = parent.getMeasuredWidth();
                    int finalHeight = parent.getMeasuredHeight();
                    videoView_.setFixedVideoSize(finalWidth, finalHeight);
                    String videoPath2 = VideoPreference.getVideopath2("VIDEO_PATH2", DoubleVideosActivity.this);
                    videoView_.setVideoPath(videoPath2);
                    AppHelper.stopsongstop2 = 0;
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // Lifting the finger ends a drag: both baselines return to their unset values so the next
        // drag starts from the current volume and brightness, and both feedback overlays are
        // hidden.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            mVolume = -1;
            volume_brightness_layout.setVisibility(View.GONE);
            img_operation.setVisibility(View.GONE);
            mBrightness_ = -1.0f;
            volume_brightness_layout_.setVisibility(View.GONE);
            img_operation_.setVisibility(View.GONE);
        }

        return super.onTouchEvent(event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        AdMobConsent();
    }

    /**
     * This method calls for RemoveAd control
     */
    private void AdMobConsent() {
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        // Ads are disabled: the ad layout is always hidden
        if (false) {
            // Within this branch, EEA users need stored consent before LoadAd runs, otherwise the
            // consent process is started; other online users load directly, and offline users get
            // the ad layout hidden.
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER") == true) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET")) {
                        LoadAd();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, double_video_activity);
                    }
                } else {
                    LoadAd();
                }
            } else {
                rel_ad_layout = findViewById(R.id.ad_layout);
                rel_ad_layout.setVisibility(View.GONE);
            }
        } else {
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.GONE);
        }

    }

    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // The npa extra is attached only when SHOW_NON_PERSONALIZE_ADS is set; AdMob reads it
            // as a request for non-personalized ads.
            extras.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else
                banner_adRequest = new AdRequest.Builder()
                        .build();
            // Any failure while building or loading the banner is only logged.
            ad_mob_banner_view = findViewById(R.id.banner_ad);
            ad_mob_banner_view.loadAd(banner_adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen(){
        finish();
    }
}
