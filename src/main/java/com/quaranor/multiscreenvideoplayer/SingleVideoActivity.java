/*
 * Plays a single video full-screen, with a bottom control bar, a seek bar refreshed once a second,
 * a mute toggle and a button that opens a media picker. The video path is kept in VideoPreference
 * under "VIDEO_PATH": call() reads it after the first layout pass, and onActivityResult writes a
 * new one and restarts the activity so the new path is loaded. Once the player is prepared,
 * onPrepared starts playback and the onEverySecond ticker. Static AppHelper flags carry state
 * between the listeners and the ticker: slideshow for the control bar, stopsongstop for the ticker
 * and isaudioSingle for mute. Vertical drags on the left half of the screen change the music
 * stream volume, and drags on the right half change window brightness.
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

public class SingleVideoActivity extends Activity {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    static final int OPEN_MEDIA_PICKER = 1;

    CustomVideoView videoView;
    ImageView btnAdd,btpauseplay,mute;
    GestureDetector gestureDetector;
    Typeface font_type,font_type_bold;
    TextView txtstart,txtend;
    SeekBar seekBar;

    RelativeLayout bottomlayout;

    FrameLayout volume_brightness_layout;
    ImageView operation_full,operation_percent,img_operation;
    private int mMaxVolume;
    /**
     * -1 means no drag baseline has been taken yet; onVolumeSlide fills it with the stream volume
     * at the start of a drag, and ACTION_UP resets it.
     */
    private int mVolume = -1;
    AudioManager audio;

    FrameLayout volume_brightness_layout_;
    ImageView operation_percent_,img_operation_;
    /**
     * -1f means no brightness baseline has been taken yet; onBrightnessSlide fills it at the start
     * of a drag, and ACTION_UP resets it.
     */
    private float mBrightness_ = -1f;

    Animation push_animation;

    AdView ad_mob_banner_view;
    AdRequest banner_adRequest;
    RelativeLayout rel_ad_layout;

    /**
     * The player handed over by onPrepared; it stays null until the video is prepared, so the mute
     * listener checks it before setting the volume.
     */
    MediaPlayer m = null;
    int videowidth,videoheight;

    /**
     * Static handle to the running instance, passed to the consent flow in AdMobConsent.
     */
    public static Activity single_video_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_video);

        single_video_activity = SingleVideoActivity.this;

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
        // Read once here; onVolumeSlide uses it to scale drag fractions into volume steps and to
        // clamp the result.
        mMaxVolume = audio
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        videoView = findViewById(R.id.videoView);

        mute = findViewById(R.id.button_mute);

        // Sets the mute icon from the shared flag, so the icon matches the state carried over from
        // an earlier instance of this screen.
        if(AppHelper.isaudioSingle)
        {
            mute.setImageResource(R.mipmap.mute);
        }
        else
        {
            mute.setImageResource(R.mipmap.unmute);
        }

        // Loading the video waits for the first layout pass, so onPrepared runs only after call()
        // has set the path.
        call();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                m = mp;

                // On first preparation the view is not yet playing, so the else branch normally
                // runs: it stores the video size, marks the controls as shown (slideshow = 1),
                // clears the ticker stop flag and starts playback.
                if (videoView.isPlaying()) {
                    videoView.pause();

                } else {
                    videowidth = mp.getVideoWidth();
                    videoheight = mp.getVideoHeight();

                    AppHelper.slideshow = 1;
                    AppHelper.stopsongstop = 0;
                    videoView.start();

                }

                // The mute flag may have changed before the player existed, so it is applied here
                // once a player is available.
                if(AppHelper.isaudioSingle)
                {
                    m.setVolume(0.0f,0.0f);
                }
                else
                {
                    m.setVolume(1.0f,1.0f);
                }

                btpauseplay.setImageResource(R.mipmap.pause);
                // The seek bar range is the duration in milliseconds, so progress values can be
                // passed straight to seekTo.
                seekBar.setMax(videoView.getDuration());
                txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));
                // Starts the once-a-second ticker that moves the seek bar and the elapsed-time
                // label.
                seekBar.postDelayed(onEverySecond, 1000);
            }
        });

        mute.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                v.startAnimation(push_animation);

                // Flips the shared flag and the icon. If the player is not prepared yet, only the
                // flag changes, and onPrepared applies it later.
                if(AppHelper.isaudioSingle)
                {
                    AppHelper.isaudioSingle = false;
                    mute.setImageResource(R.mipmap.unmute);
                    if (m != null) {
                        m.setVolume(1.0f, 1.0f);
                    }
                }
                else
                {
                    AppHelper.isaudioSingle = true;
                    mute.setImageResource(R.mipmap.mute);
                    if (m != null) {
                        m.setVolume(0.0f, 0.0f);
                    }
                }
            }
        });


        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Opens the picker for exactly one item; the result comes back in onActivityResult
                // under OPEN_MEDIA_PICKER.
                Intent intent = new Intent(SingleVideoActivity.this, GalleryView.class);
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
                // Only drags by the user seek. The ticker's setProgress calls report fromUser as
                // false, which keeps them from seeking back into the video.
                if (fromUser)
                {
                    if (videoView.isShown())
                    {
                        videoView.seekTo(progress);
                    }
                }
            }
        });

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");
                // slideshow flips between 0 and 1 on each tap. At 0 the bar gets the slide_up
                // animation, its visibility is toggled and the flag becomes 1. At 1 the slide_down
                // branch does the reverse, but only when unhidealllayout is not 55; otherwise the
                // tap changes nothing.
                if (AppHelper.slideshow == 0) {

                    Animation animFadein = AnimationUtils.loadAnimation(SingleVideoActivity.this, R.anim.slide_up);

                    bottomlayout.startAnimation(animFadein);
                    if (bottomlayout.getVisibility() != View.VISIBLE) {
                        bottomlayout.setVisibility(View.VISIBLE);

                    } else {
                        bottomlayout.setVisibility(View.GONE);
                    }

                    AppHelper.slideshow = 1;
                    return false;
                }
                else
                {

                    if(AppHelper.unhidealllayout != 55)
                    {

                        Animation animFadein = AnimationUtils.loadAnimation(SingleVideoActivity.this, R.anim.slide_down);

                        bottomlayout.startAnimation(animFadein);

                        if (bottomlayout.getVisibility() == View.VISIBLE) {
                            bottomlayout.setVisibility(View.GONE);

                        }
                        else
                        {
                            bottomlayout.setVisibility(View.VISIBLE);
                        }

                        AppHelper.slideshow = 0;
                        return false;
                    }
                }

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                if (videoView.isShown()) {
                    // Both offsets are measured from the gesture's first event, not from the last
                    // scroll step. Each call therefore sets an absolute value from the baseline
                    // taken at the start of the drag. Dragging upward gives a positive fraction of
                    // the screen height.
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
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                Log.d("JMQ", "onFling");
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("JMQ", "onDown");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.d("JMQ", "onLongPress");
            }
        });

        btpauseplay.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Perform action on click

                try {
                    v.startAnimation(push_animation);
                    // Pausing sets stopsongstop to 1, so the tick queued next returns at once and
                    // the ticker chain ends. Playing clears the flag, removes any queued tick and
                    // posts a fresh one, so only one chain runs.
                    if (videoView.isShown()) {
                        if (videoView.isPlaying()) {
                            AppHelper.stopsongstop = 1;
                            videoView.pause();
                            seekBar.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.play);
                        } else {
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

        // Helper.activity names the picker screen that returned; "Backpress" means the picker was
        // left without choosing anything.
        if (requestCode == OPEN_MEDIA_PICKER && !Helper.activity.equals("Backpress")) {

            if(Helper.activity.equals("GalleryView"))
            {
                // GalleryView returns its choice in the "result" extra, while OpenGalleryView
                // exposes it through its static imagesSelected list. Either way, only the first
                // entry is used.
                ArrayList<String> selectionResult = data.getStringArrayListExtra("result");
                AppHelper.filepath = selectionResult.get(0);

                // The path is saved before the restart because the new instance reads it back from
                // VideoPreference in call().
                VideoPreference.setVideopath("VIDEO_PATH",AppHelper.filepath,SingleVideoActivity.this);

                // Finishing and starting a fresh instance makes onCreate and call() run again,
                // which loads the new file with a clean player and fresh listeners.
                finish();
                startActivity(new Intent(SingleVideoActivity.this, SingleVideoActivity.class));
            }
            else if(Helper.activity.equals("OpenGalleryView"))
            {
                AppHelper.filepath = OpenGalleryView.imagesSelected.get(0);

                VideoPreference.setVideopath("VIDEO_PATH",AppHelper.filepath,SingleVideoActivity.this);

                finish();
                startActivity(new Intent(SingleVideoActivity.this, SingleVideoActivity.class));
            }
        }
    }

    private Runnable onEverySecond = new Runnable() {

        public void run() {

            // A paused state ends the chain here without rescheduling. The play button starts a
            // new chain when playback resumes.
            if (AppHelper.stopsongstop == 1) {
                return;
            }
            // Progress and the elapsed label both use the current position in milliseconds, the
            // same unit as the seek bar maximum.
            if (seekBar != null && videoView.isShown()) {
                seekBar.setProgress(videoView.getCurrentPosition());
                txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
            }

            // restart from the beginning once playback has ended
            if (videoView.isPlaying()) {
                seekBar.postDelayed(onEverySecond, 1000);
            } else {
                videoView.seekTo(0);
                videoView.start();
                seekBar.postDelayed(onEverySecond, 1000);
            }

        }
    };

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3,725,000 ms
     * gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, so the result is "01:02:05".
     * Hours are not wrapped, so 100 hours or more print with three digits.
     */
    public static String getTimeForTrackFormat(int timeInMillis,
                                               boolean includeHours) {
        int hoursValue = timeInMillis / (1000 * 60 * 60);
        int minutesValue = (timeInMillis / (1000 * 60)) % 60;
        int secondsValue = (timeInMillis / 1000) % 60;

        String hours = String.valueOf(hoursValue);
        String minutes = String.valueOf(minutesValue);
        String seconds = String.valueOf(secondsValue);

        String formattedTime = "";
        if (hoursValue < 10) {
            hours = "0" + hoursValue;
        } else {
            hours = String.valueOf(hoursValue);
        }

        if (minutesValue < 10) {
            minutes = "0" + minutesValue;
        } else {
            minutes = String.valueOf(minutesValue);
        }

        if (secondsValue < 10) {
            seconds = "0" + secondsValue;
        } else {
            seconds = String.valueOf(secondsValue);
        }
        formattedTime = hours + ":" + minutes + ":" + seconds;
        return formattedTime;
    }

    private void onBrightnessSlide(float percent) {

        // The baseline is taken only on the first scroll event of a drag. A negative or zero
        // window brightness, as when the window follows the system setting, is treated as 0.5, and
        // any positive value below 0.01 is raised to 0.01.
        if (mBrightness_ < 0) {
            mBrightness_ = getWindow().getAttributes().screenBrightness;
            if (mBrightness_ <= 0.00f)
                mBrightness_ = 0.50f;
            if (mBrightness_ < 0.01f)
                mBrightness_ = 0.01f;


        }
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);

        img_operation_.setImageResource(R.mipmap.brightness);

        WindowManager.LayoutParams lpa = getWindow().getAttributes();


        // Baseline plus drag fraction, clamped to 0..1. For example, starting at 0.5 and dragging
        // up a quarter of the screen height gives 0.75.
        lpa.screenBrightness = mBrightness_ + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
        // The filled bar is the full bar's height scaled by the brightness, so 0.75 of a 200-pixel
        // bar is 150 pixels.
        lp.height = (int) (findViewById(R.id.operation_full).getLayoutParams().height *lpa.screenBrightness);

        operation_percent_.setLayoutParams(lp);

    }

    private void onVolumeSlide(float percent) {
        // As with brightness, the starting stream volume is captured once per drag, and later
        // scroll events add to that baseline.
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;


        }
        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);

        img_operation.setImageResource(R.mipmap.volume);


        // The fraction is scaled to volume steps and truncated before the baseline is added. For
        // example, with a maximum of 15, a starting volume of 5 and a drag of half the screen
        // height, (int)(0.5*15) = 7 and 7 + 5 = 12, which is then clamped to 0..15.
        int index = (int) (percent * mMaxVolume) + mVolume;

        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // change volume
        audio.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                index, 0);

        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // Integer math gives the filled height as full height times index over the maximum, so 200
        // * 12 / 15 = 160 pixels.
        lp.height = (findViewById(R.id.operation_full).getLayoutParams().height* index) / mMaxVolume;
        operation_percent.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The gesture listener's callbacks here return false, so events normally fall through to
        // the ACTION_UP handling below.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (videoView.isShown()) {
                    // Resetting both baselines on finger lift makes the next drag start from the
                    // current volume and brightness. The overlays are hidden at the same time.
                    mVolume = -1;

                    volume_brightness_layout.setVisibility(View.GONE);
                    img_operation.setVisibility(View.GONE);

                    mBrightness_ = -1f;

                    volume_brightness_layout_.setVisibility(View.GONE);
                    img_operation_.setVisibility(View.GONE);


                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    public void call() {

        final RelativeLayout parent = findViewById(R.id.relativeLayout);


        // The listener removes itself on its first call, so sizing and loading run once, after the
        // parent has a measured size to give the video view.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        parent.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);


                        int height = parent.getMeasuredHeight();
                        int width = parent.getMeasuredWidth();


                        // The size is set before the path so the view already has the parent's
                        // measured size when the video is loaded.
                        videoView.setFixedVideoSize(width ,height);
                        String filepath = VideoPreference.getVideopath("VIDEO_PATH",SingleVideoActivity.this);
                        videoView.setVideoPath(filepath);
                        AppHelper.stopsongstop = 0;

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad layout's state is set again each time the screen returns
        // to the foreground.
        AdMobConsent();
    }

    private void AdMobConsent() {
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        boolean p = true;

        // When p is false, the flow is: online users outside the EEA load an ad directly, EEA
        // users load one only if consent was already recorded and otherwise go through the consent
        // process, and offline users get the ad layout hidden.
        if(!p) {
            if(EUGeneralClass.isOnline(SingleVideoActivity.this)) {
                boolean EEA_USER = FastSave.getInstance().getBoolean("EEA_USER");
                if (EEA_USER) {
                    boolean ADS_CONSENT_SET = FastSave.getInstance().getBoolean("ADS_CONSENT_SET");
                    if(ADS_CONSENT_SET) {
                        LoadAd();
                    }
                    else {
                        EUGeneralClass.DoConsentProcess(SingleVideoActivity.this,single_video_activity);
                    }
                }
                else
                {
                    LoadAd();
                }
            }
            else
            {
                this.rel_ad_layout = findViewById(R.id.ad_layout);
                this.rel_ad_layout.setVisibility(View.GONE);
            }
        }
        else
        {
            this.rel_ad_layout = findViewById(R.id.ad_layout);
            this.rel_ad_layout.setVisibility(View.GONE);
        }
    }

    private void LoadAd()
    {
        try {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            // When the SHOW_NON_PERSONALIZE_ADS preference is set, the request carries the extras
            // bundle for the AdMob adapter; otherwise a plain request is built.
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            else
            {
                banner_adRequest = new AdRequest.Builder().build();

            }

            this.ad_mob_banner_view = findViewById(R.id.banner_ad);
            this.ad_mob_banner_view.loadAd(this.banner_adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then BackScreen finishes the activity.
        super.onBackPressed();
        BackScreen();
    }
    private void BackScreen()
    {
        finish();
    }
}
