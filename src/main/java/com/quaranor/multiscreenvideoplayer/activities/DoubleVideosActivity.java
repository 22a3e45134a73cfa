/*
 * Plays two videos side by side, each with its own play/pause button, seek bar, time labels, mute
 * toggle and add button. onCreate loads both saved paths through call() and call_(), and each
 * VideoView's prepared listener starts playback, applies the mute flag from AppHelper, sizes the
 * seek bar and starts a once-a-second Runnable that updates progress and loops the video. Picking
 * a new file through GalleryViewActivity saves its path with VideoPreference and restarts the
 * activity, so the new file is loaded by the next onCreate. Activity-level touches go to a
 * GestureDetector: a vertical scroll changes music volume on the left half or window brightness on
 * the right half, and a single tap shows or hides the control bar of the tapped tile. The static
 * AppHelper fields stopsongstop, stopsongstop2 and slideshow are the state shared between the
 * listeners, the ticks and the tap handler.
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

public class DoubleVideosActivity extends AppCompatActivity {

    /**
     * Set to the current instance in onCreate; each new instance overwrites it and nothing in this
     * class clears it.
     */
    public static Activity double_video_activity;
    ImageView btpauseplay, btnAdd;
    Animation push_animation;
    TextView txtstart, txtend;
    SeekBar seekBar1;
    RelativeLayout bottomlayout;
    TextView txtstart2, txtend2;
    SeekBar seekBar2;
    RelativeLayout bottomlayout2;
    ImageView btpauseplay2, btnAdd2;
    /**
     * Read once in onCreate from STREAM_MUSIC and used to scale a swipe fraction into a volume
     * index and the indicator height.
     */
    private int maxVolume;
    private int maxVolume2;
    /**
     * Volume at the start of the current scroll, or -1 when no scroll is in progress;
     * onVolumeSlide captures it on the first scroll event and onTouchEvent resets it on ACTION_UP,
     * so every gesture starts from the stream's volume at that moment.
     */
    private int mVolume = -1;
    /**
     * Brightness at the start of the current scroll, or -1 when none; follows the same
     * capture-and-reset cycle as mVolume.
     */
    private float mBrightness2 = -1f;
    private int mVolume2 = -1;
    /**
     * Both add buttons use this same request code, so onActivityResult tells the tiles apart by
     * AppHelper.doubleResult instead.
     */
    static final int OPEN_MEDIA_PICKER = 1;

    /**
     * audio and audio2 both come from AUDIO_SERVICE and both act on the single system
     * STREAM_MUSIC, so setting one sets the volume for both videos.
     */
    AudioManager audio;
    AudioManager audio2;
    ImageView img_operation;
    FrameLayout volume_brightness_layout;
    GestureDetector gestureDetector;
    ImageView img_operation2;
    FrameLayout volume_brightness_layout2;
    VideoView videoView, videoView2;
    ImageView operation_full;
    ImageView operation_percent;

    ImageView operation_full2;
    ImageView operation_percent2;
    ImageView mute, mute2;
    /**
     * Captured in the prepared listeners and null until each video is prepared, which is why the
     * mute toggles check for null first.
     */
    MediaPlayer mediaPlayer, mediaPlayer2;
    int videowidth,videowidth2, videoheight,videoheight2;

    Typeface font_type, font_type_bold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws because content
        // has already been added.
        AppConstants.overridePendingTransitionEnter(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_double_videos);

        double_video_activity = DoubleVideosActivity.this;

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
        videoView2 = findViewById(R.id.videoView_);

        btnAdd2 = findViewById(R.id.button_Add_);

        btpauseplay2 = findViewById(R.id.btpauseplay_);
        txtstart2 = findViewById(R.id.txtstart_);
        txtend2 = findViewById(R.id.txtend_);
        txtstart2.setTypeface(font_type);
        txtend2.setTypeface(font_type);
        seekBar2 = findViewById(R.id.seekBar1_);
        bottomlayout2 = findViewById(R.id.bottomlayout_);
        volume_brightness_layout2 = findViewById(R.id.volume_brightness_layout_);

        operation_full2 = findViewById(R.id.operation_full_);
        operation_percent2 = findViewById(R.id.operation_percent_);
        img_operation2 = findViewById(R.id.img_operation_);

        audio2 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        maxVolume2 = audio2.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        mute = findViewById(R.id.button_mute);
        mute2 = findViewById(R.id.button_mute_);

        // AppHelper flags are static and outlive this instance, so the icons keep the mute state
        // chosen before the restart done in onActivityResult.
        if (AppHelper.isaudioDoubleOne)
            mute.setImageResource(R.mipmap.mute);
        else
            mute.setImageResource(R.mipmap.unmute);

        if (AppHelper.isaudioDoubleTwo)
            mute2.setImageResource(R.mipmap.mute);
        else
            mute2.setImageResource(R.mipmap.unmute);

        // Preparation completes later on the main thread, after onCreate returns, so the prepared
        // listeners registered below are in place when it fires.
        call();
        call_();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // Kept so the mute toggles can change this player's own volume after preparation.
                mediaPlayer = mp;

                // On a first prepare the video is not playing yet, so this branch records its
                // size, clears stopsongstop so the tick may run, sets slideshow to 1 so the next
                // tap takes the slide_down branch, and starts playback.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videowidth = mp.getVideoWidth();
                    videoheight = mp.getVideoHeight();
                    AppHelper.slideshow = 1;
                    AppHelper.stopsongstop = 0;
                    videoView.start();
                }
                // MediaPlayer.setVolume scales only this player's output, so muting one tile
                // leaves the other and the system stream untouched.
                if (AppHelper.isaudioDoubleOne)
                    mediaPlayer.setVolume(0, 0);
                else
                    mediaPlayer.setVolume(1, 1);

                btpauseplay.setImageResource(R.mipmap.pause);
                // The maximum is the duration in milliseconds, so a progress value can be passed
                // straight to seekTo.
                seekBar1.setMax(videoView.getDuration());
                txtend.setText(DoubleVideosActivity.getTimeForTrackFormat(videoView.getDuration(), true));
                // Each prepare posts one tick; the tick then reposts itself every second.
                seekBar1.postDelayed(onEverySecond, 1000);

            }
        });

        // Same steps as the first listener, on the second tile's views, player and stopsongstop2.
        videoView2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                mediaPlayer2 = mp;

                if (videoView2.isPlaying()) {
                    videoView2.pause();
                } else {
                    videowidth2 = mp.getVideoWidth();
                    videoheight2 = mp.getVideoHeight();
                    AppHelper.slideshow = 1;
                    AppHelper.stopsongstop2 = 0;
                    videoView2.start();
                }

                if (AppHelper.isaudioDoubleTwo)
                    mediaPlayer2.setVolume(0, 0);
                else
                    mediaPlayer2.setVolume(1, 1);

                btpauseplay2.setImageResource(R.mipmap.pause);
                seekBar2.setMax(videoView2.getDuration());
                txtend2.setText(DoubleVideosActivity.getTimeForTrackFormat(videoView2.getDuration(), true));
                seekBar2.postDelayed(onEverySecond2, 1000);

            }
        });

        // Flips the flag and icon at once; if the player is not prepared yet, the prepared
        // listener applies the flag when it runs.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if (AppHelper.isaudioDoubleOne) {
                    AppHelper.isaudioDoubleOne = false;
                    mute.setImageResource(R.mipmap.unmute);
                    if (mediaPlayer != null) mediaPlayer.setVolume(1, 1);
                } else {
                    AppHelper.isaudioDoubleOne = true;
                    mute.setImageResource(R.mipmap.mute);
                    if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
                }
            }
        });

        mute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if (AppHelper.isaudioDoubleTwo) {
                    AppHelper.isaudioDoubleTwo = false;
                    mute2.setImageResource(R.mipmap.unmute);
                    if (mediaPlayer2 != null) mediaPlayer2.setVolume(1, 1);
                } else {
                    AppHelper.isaudioDoubleTwo = true;
                    mute2.setImageResource(R.mipmap.mute);
                    if (mediaPlayer2 != null) mediaPlayer2.setVolume(0, 0);
                }
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                // Records which tile asked for media, since both requests share OPEN_MEDIA_PICKER.
                AppHelper.doubleResult = 1;
                Intent intent = new Intent(DoubleVideosActivity.this, GalleryViewActivity.class);
                // Asks the picker for a single selection; onActivityResult reads only the first
                // returned entry.
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });

        btnAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(push_animation);

                AppHelper.doubleResult = 2;
                Intent intent = new Intent(DoubleVideosActivity.this, GalleryViewActivity.class);
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });


        // The fromUser check matters because the tick's own setProgress calls also reach this
        // listener, and without it every tick would seek the video to its current position.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                if (fromUser) {
                    if (videoView.isShown()) {
                        videoView.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progress, boolean fromUser) {
                if (fromUser) {
                    if (videoView2.isShown()) {
                        videoView2.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Fed by onTouchEvent; each callback returns false, so the detector does not consume the
        // event and the ACTION_UP cleanup in onTouchEvent still runs.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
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

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {

                // Only the first VideoView's visibility gates both volume and brightness
                // scrolling.
                if (videoView.isShown()) {
                    float mOldX = e1.getX(), mOldY = e1.getY();

                    int y = (int) e2.getRawY();
                    Display disp = getWindowManager().getDefaultDisplay();
                    int windowwidth = disp.getWidth();
                    int windowheight = disp.getHeight();

                    // Fraction of screen height moved since the press, positive when swiping up;
                    // with height 1000, a press at y 800 now at 600 gives 0.2. It is measured from
                    // the gesture start, not from the last event, so it is an offset added to the
                    // stored baseline.
                    float percent = (mOldY - y) / windowheight;

                    // A press exactly at the midpoint matches neither test below and changes
                    // nothing.
                    float halfWidth = windowwidth / 2;
                    if (mOldX > halfWidth) {
                        Log.d("JMQ", "moldx1=" + mOldX);
                        onBrightnessSlide(percent);//right
                    }
                    if (mOldX < halfWidth) {
                        onVolumeSlide(percent);//left
                    }
                }
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");
            }

            // Chooses the tile by comparing the tap's x to the width of the first tile; a tap
            // exactly on that width matches neither branch.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");
                float mOldX = e.getX();
                float mOldY = e.getY();

                RelativeLayout firstTile = findViewById(R.id.RelativeLayout);
                float firstTileWidth = firstTile.getWidth();

                if (mOldX < firstTileWidth) {
                    // slideshow is one flag shared by both tiles: 0 plays slide_up, flips the bar
                    // and sets 1; otherwise, unless unhidealllayout is 55 (then nothing happens),
                    // slide_down plays, the bar flips and it goes back to 0. A tap on one tile
                    // therefore changes which animation the other tile gets next.
                    if (AppHelper.slideshow == 0) {
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_up);
                        if (videoView.isShown()) {
                            bottomlayout.startAnimation(slideUpAnimation);
                            // Visibility is flipped from whatever it currently is, whichever
                            // animation is played, so the flag picks only the animation direction.
                            if (bottomlayout.getVisibility() != View.VISIBLE) {
                                bottomlayout.setVisibility(View.VISIBLE);
                            } else {
                                bottomlayout.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    } else if (AppHelper.unhidealllayout == 55) {

                    } else {
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_down);
                        if (videoView.isShown()) {
                            bottomlayout.startAnimation(slideUpAnimation);
                            if (bottomlayout.getVisibility() == View.VISIBLE) {
                                bottomlayout.setVisibility(View.GONE);
                            } else {
                                bottomlayout.setVisibility(View.VISIBLE);
                            }
                        }
                        AppHelper.slideshow = 0;
                    }
                }
                else if (mOldX > firstTileWidth) {
                    // Same sequence as the first tile, applied to bottomlayout2 and videoView2.
                    if (AppHelper.slideshow == 0) {
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_up);
                        if (videoView2.isShown()) {
                            bottomlayout2.startAnimation(slideUpAnimation);
                            if (bottomlayout2.getVisibility() != View.VISIBLE) {
                                bottomlayout2.setVisibility(View.VISIBLE);
                            } else {
                                bottomlayout2.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    } else if (AppHelper.unhidealllayout == 55) {

                    } else {
                        Animation slideUpAnimation = AnimationUtils.loadAnimation(DoubleVideosActivity.this, R.anim.slide_down);
                        if (videoView2.isShown()) {
                            bottomlayout2.startAnimation(slideUpAnimation);
                            if (bottomlayout2.getVisibility() == View.VISIBLE) {
                                bottomlayout2.setVisibility(View.GONE);
                            } else {
                                bottomlayout2.setVisibility(View.VISIBLE);
                            }
                        }
                        AppHelper.slideshow = 0;
                    }
                }
                return false;
            }

        });

        btpauseplay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);
                    if (videoView.isShown()) {
                        if (videoView.isPlaying()) {
                            // The flag is set before pausing so the pending tick returns early;
                            // otherwise it would see a non-playing video, rewind it to 0 and start
                            // it again.
                            AppHelper.stopsongstop = 1;
                            videoView.pause();
                            // The tick posted here returns at once while stopsongstop is 1. A
                            // later play drops it and posts a new one.
                            seekBar1.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.play);
                        } else {
                            AppHelper.stopsongstop = 0;
                            videoView.start();
                            // Clearing every pending copy before posting keeps a single tick
                            // chain, so repeated play presses do not add extra updates per second.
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

        // Same play and pause logic as the first button, using videoView2, seekBar2,
        // onEverySecond2 and stopsongstop2.
        btpauseplay2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    v.startAnimation(push_animation);
                    if (videoView2.isShown()) {
                        if (videoView2.isPlaying()) {
                            AppHelper.stopsongstop2 = 1;
                            videoView2.pause();
                            seekBar2.postDelayed(onEverySecond2, 1000);
                            btpauseplay2.setImageResource(R.mipmap.play);
                        } else {
                            AppHelper.stopsongstop2 = 0;
                            videoView2.start();
                            seekBar2.removeCallbacks(onEverySecond2);
                            seekBar2.postDelayed(onEverySecond2, 1000);
                            btpauseplay2.setImageResource(R.mipmap.pause);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
    }

    /**
     * Acts only for OPEN_MEDIA_PICKER and only when AppHelper.activity names the picker that
     * returned; "Backpress" leaves both videos as they are. A null intent or empty result list
     * throws inside the try and is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Tile 1 takes the first path, either from the intent's "resultview" list or from
            // OpenGalleryViewActivity.imagesSelected, depending on which picker AppHelper.activity
            // names.
            if (AppHelper.doubleResult == 1) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    if (!AppHelper.activity.equals("Backpress")) {
                        if (AppHelper.activity.equals("GalleryViewActivity")) {
                            ArrayList<String> result = data.getStringArrayListExtra("resultview");

                            AppHelper.filepath1 = (String) result.get(0);
                            VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.filepath1, DoubleVideosActivity.this);

                            // Finishing and starting a fresh instance makes onCreate reload both
                            // saved paths, so the untouched tile's video also restarts from the
                            // beginning.
                            finish();
                            Intent intent = new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class);
                            startActivity(intent);
                        } else if (AppHelper.activity.equals("OpenGalleryViewActivity")) {

                            AppHelper.filepath1 = OpenGalleryViewActivity.imagesSelected.get(0);
                            VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.filepath1, DoubleVideosActivity.this);

                            finish();
                            Intent intent = new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            } else if (AppHelper.doubleResult == 2) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    if (!AppHelper.activity.equals("Backpress")) {
                        if (AppHelper.activity.equals("GalleryViewActivity")) {
                            ArrayList<String> result = data.getStringArrayListExtra("resultview");

                            AppHelper.filepath2 = (String) result.get(0);
                            VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.filepath2, DoubleVideosActivity.this);

                            finish();
                            Intent intent = new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class);
                            startActivity(intent);
                        } else if (AppHelper.activity.equals("OpenGalleryViewActivity")) {
                            AppHelper.filepath2 = OpenGalleryViewActivity.imagesSelected.get(0);
                            VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.filepath2, DoubleVideosActivity.this);

                            finish();
                            Intent intent = new Intent(DoubleVideosActivity.this, DoubleVideosActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once-a-second tick for tile 1: it stops its own chain by returning when stopsongstop is 1,
     * otherwise updates the seek bar and elapsed label and reposts itself.
     */
    private Runnable onEverySecond = new Runnable() {

        public void run() {
            if (AppHelper.stopsongstop == 1)
                return;
            if (seekBar1 != null) {
                if (videoView.isShown()) {
                    seekBar1.setProgress(videoView.getCurrentPosition());

                    txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
                }
            }

            // A video that is not playing is taken to have ended and is rewound and restarted,
            // which loops it; the pause button avoids this by setting stopsongstop first.
            if (videoView.isPlaying()) {
                seekBar1.postDelayed(onEverySecond, 1000);
            } else {
                videoView.seekTo(0);
                videoView.start();
                seekBar1.postDelayed(onEverySecond, 1000);
            }
        }
    };

    /**
     * Splits milliseconds with integer division into hours, minutes within the hour and seconds
     * within the minute, each padded to two digits; 3725000 gives 1, 62 % 60 = 2 and 3725 % 60 =
     * 5, so "01:02:05". The result always has three fields whatever includeHours is, a duration of
     * -1 yields "00:00:00", and 100 hours or more show three hour digits.
     */
    public static String getTimeForTrackFormat(int timeInMillis, boolean includeHours) {
        String hoursString = "";
        String minutesString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = timeInMillis / (1000 * 60 * 60);
        int minutes = (timeInMillis / (1000 * 60)) % 60;
        int seconds = (timeInMillis / 1000) % 60;

        // Prepending 0 to each part if it is one digit
        if (hours < 10) {
            hoursString = "0" + hours;
        } else {
            hoursString = String.valueOf(hours);
        }

        if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = String.valueOf(minutes);
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = String.valueOf(seconds);
        }

        return hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * Tile 2's tick, gated by stopsongstop2 and driving seekBar2 and txtstart2.
     */
    private Runnable onEverySecond2 = new Runnable() {

        public void run() {
            if (AppHelper.stopsongstop2 == 1)
                return;
            if (seekBar2 != null) {
                if (videoView2.isShown()) {
                    seekBar2.setProgress(videoView2.getCurrentPosition());

                    txtstart2.setText(getTimeForTrackFormat(videoView2.getCurrentPosition(), true));
                }
            }

            // Same looping rule as onEverySecond: a stopped player is rewound to 0 and restarted
            // unless stopsongstop2 is 1.
            if (videoView2.isPlaying()) {
                seekBar2.postDelayed(onEverySecond2, 1000);
            } else {
                videoView2.seekTo(0);
                videoView2.start();
                seekBar2.postDelayed(onEverySecond2, 1000);
            }
        }
    };


    /**
     * Sets this window's brightness to baseline plus percent, clamped to 0..1; with baseline 0.5
     * and percent 0.2 it becomes 0.7. The window value is negative when it follows the system
     * setting, so a missing or zero baseline becomes 0.5.
     */
    private void onBrightnessSlide(float percent) {

        if (mBrightness2 < 0)
            mBrightness2 = getWindow().getAttributes().screenBrightness;
        if (mBrightness2 <= 0.00f)
            mBrightness2 = 0.50f;
        if (mBrightness2 < 0.01f)
            mBrightness2 = 0.01f;
        // show brightness layout
        volume_brightness_layout2.setVisibility(View.VISIBLE);
        img_operation2.setVisibility(View.VISIBLE);
        img_operation2.setImageResource(R.mipmap.brightness);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = (mBrightness2 + percent);

        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);

        // Indicator height is the full bar's height times brightness: a 200 px bar at 0.7 gives
        // 140 px. The full height comes from operation_full looked up by id.
        ViewGroup.LayoutParams lp = operation_percent2.getLayoutParams();
        ImageView operation_full = findViewById(R.id.operation_full);
        ViewGroup.LayoutParams lpfull = operation_full.getLayoutParams();
        lp.height = (int) (lpfull.height * lpa.screenBrightness);
        operation_percent2.setLayoutParams(lp);
    }

    /**
     * New index is percent times maxVolume, truncated, plus the baseline, clamped to 0..maxVolume;
     * with max 15, baseline 7 and percent 0.2 that is 3 + 7 = 10.
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            mVolume2 = audio2.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
        }
        //show volume layout
        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);
        img_operation.setImageResource(R.mipmap.volume);
        int index = (int) (percent * maxVolume) + mVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        //set volume
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        audio2.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        //change layout height
        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        ImageView operation_full = findViewById(R.id.operation_full);

        ViewGroup.LayoutParams lpfull = operation_full.getLayoutParams();
        // Integer arithmetic: a 200 px bar at index 10 of 15 gives 2000 / 15 = 133 px.
        lp.height = lpfull.height * index / maxVolume;
        operation_percent.setLayoutParams(lp);
    }

    /**
     * Reads tile 1's saved path and hands it to the VideoView, which prepares it and then calls
     * the prepared listener; stopsongstop is cleared so ticks for this video will run.
     */
    public void call() {

        String videoPath1 = VideoPreference.getVideopath1("VIDEO_PATH1", DoubleVideosActivity.this);
        videoView.setVideoPath(videoPath1);
        AppHelper.stopsongstop = 0;
    }

    /**
     * Same as call() for the second tile, under "VIDEO_PATH2" with stopsongstop2.
     */
    public void call_() {

        String videoPath2 = VideoPreference.getVideopath2("VIDEO_PATH2", DoubleVideosActivity.this);
        videoView2.setVideoPath(videoPath2);
        AppHelper.stopsongstop2 = 0;
    }

    /**
     * Gets only touches that no child view consumed. On ACTION_UP both baselines go back to -1 so
     * the next scroll reads fresh volume and brightness, and both overlays are hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // end gesture
            mVolume = -1;
            volume_brightness_layout.setVisibility(View.GONE);
            img_operation.setVisibility(View.GONE);
            mBrightness2 = -1f;
            volume_brightness_layout2.setVisibility(View.GONE);
            img_operation2.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    /**
     * super.onBackPressed already finishes the activity; BackScreen then sets the ad flag and
     * plays the exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {

        EUGeneralHelper.is_show_open_ad = true;

        finish();
        AppConstants.overridePendingTransitionExit(DoubleVideosActivity.this);
    }
}
