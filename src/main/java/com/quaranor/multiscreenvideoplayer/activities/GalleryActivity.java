/*
 * Plays one stored video full screen in a loop. It offers play/pause, a seek bar, a mute toggle,
 * and vertical swipes that change window brightness on the right half of the screen and music
 * volume on the left half. The path is read from VideoPreference in call(); choosing a new file
 * through the picker stores the new path and relaunches this activity, so onCreate loads it. A
 * Runnable posted on the seek bar once a second refreshes progress and elapsed time, and static
 * AppHelper flags carry the mute, control-bar and ticker state. Ads are loaded on every resume
 * when FastSave flags allow it, and a back press may show an interstitial before the activity
 * closes.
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
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quaranor.multiscreenvideoplayer.AppConstants;
import com.quaranor.multiscreenvideoplayer.EUGeneralClass;
import com.quaranor.multiscreenvideoplayer.EUGeneralHelper;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    VideoView videoView;
    ImageView btpauseplay;
    RelativeLayout bottomlayout;
    /**
     * Assigned the newly created instance in onCreate; it is static, so it outlives this object's
     * own fields.
     */
    public static Activity gallery_activity;
    Animation push_animation;
    Typeface font_type, font_type_bold;
    TextView txtstart, txtend;
    SeekBar seekBar;
    GestureDetector gestureDetector;
    AudioManager audio;
    /**
     * -1 means no volume swipe is in progress. The first onVolumeSlide of a swipe reads the stream
     * volume into it, and ACTION_UP resets it, so each swipe is measured from the volume it
     * started at.
     */
    private int mVolume = -1;
    /**
     * A negative value means no brightness swipe is in progress. It follows the same per-swipe
     * baseline rule as mVolume and is reset on ACTION_UP.
     */
    private float mBrightness =-1F;
    /**
     * Read once in onCreate; it scales swipe fractions to volume steps and is the divisor for the
     * volume indicator height.
     */
    private int mMaxVolume;
    /**
     * Recorded only in the onPrepared branch that starts playback.
     */
    int videowidth,videoheight;
    ImageView btnAdd;
    FrameLayout volume_brightness_layout;
    ImageView operation_full,operation_percent,img_operation;
    FrameLayout volume_brightness_layout_;
    ImageView operation_percent_,img_operation_;
    ImageView mute;
    static final int OPEN_MEDIA_PICKER = 1; // Request code for selecting a media.
    /**
     * The player handed to onPrepared; it stays null until the first preparation, which is why the
     * mute handler checks it before use.
     */
    MediaPlayer m = null;

    AdRequest banner_adRequest;
    AdView ad_mob_banner_view;
    RelativeLayout rel_ad_layout;
    AdRequest interstitial_adRequest;
    InterstitialAd ad_mob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.overridePendingTransitionEnter(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery_);
        gallery_activity=this;
        push_animation = AnimationUtils.loadAnimation(this,R.anim.button_push);
        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), AppHelper.font_path_bold);
        volume_brightness_layout_=findViewById(R.id.volume_brightness_layout_);
        operation_percent_=findViewById(R.id.operation_percent_);
        img_operation_=findViewById(R.id.img_operation_);
        btnAdd=findViewById(R.id.button_Add);
        btpauseplay=findViewById(R.id.btpauseplay);
        txtstart=findViewById(R.id.txtstart);
        txtend=findViewById(R.id.txtend);
        txtstart.setTypeface(font_type);
        txtend.setTypeface(font_type);
        seekBar=findViewById(R.id.seekBar1);
        bottomlayout=findViewById(R.id.bottomlayout);
        volume_brightness_layout=findViewById(R.id.volume_brightness_layout);
        operation_full=findViewById(R.id.operation_full);
        operation_percent=findViewById(R.id.operation_percent);
        img_operation=findViewById(R.id.img_operation);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        videoView =findViewById(R.id.videoView);
        mute=findViewById(R.id.button_mute);
        // AppHelper.isaudio is static, so the mute state carries over when this activity is
        // relaunched after a new pick. True means muted.
        if (AppHelper.isaudio) {
            mute.setImageResource(R.mipmap.mute);
        } else {
            mute.setImageResource(R.mipmap.unmute);
        }
        // VideoView prepares asynchronously, so the prepared listener registered just below is in
        // place before onPrepared runs.
        call();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                m = mediaPlayer;

                // When playback is not running, this branch records the video size, sets slideshow
                // to 1, and clears stopsongstop so the ticker is allowed to run before starting.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videowidth=mediaPlayer.getVideoWidth();
                    videoheight=mediaPlayer.getVideoHeight();
                    AppHelper.slideshow=1;
                    AppHelper.stopsongstop = 0;
                    videoView.start();
                }
                // The mute state is applied to this player's own volume only (both channels set to
                // 0 or 1), not to the system stream that the swipe gesture changes.
                if (AppHelper.isaudio) {
                    m.setVolume(0, 0);
                } else {
                    m.setVolume(1, 1);
                }
                btpauseplay.setImageResource(R.mipmap.pause);
                // The seek bar range is the duration in milliseconds, so progress values map
                // directly onto seekTo positions and getCurrentPosition values.
                seekBar.setMax(videoView.getDuration());
                txtend.setText(getTimeForTrackFormat(videoView.getDuration(), true));
                // Starts the ticker chain one second after preparation.
                seekBar.postDelayed(onEverySecond, 1000);
            }
        });
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The flag is always toggled. The player is updated only if it already exists;
                // otherwise onPrepared applies the flag later.
                if (AppHelper.isaudio) {
                    AppHelper.isaudio = false;
                    mute.setImageResource(R.mipmap.unmute);
                    if (m != null) m.setVolume(1, 1);
                } else {
                    AppHelper.isaudio = true;
                    mute.setImageResource(R.mipmap.mute);
                    if (m != null) m.setVolume(0, 0);
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Opens the picker limited to one selection. The result comes back to
                // onActivityResult under OPEN_MEDIA_PICKER.
                Intent i = new Intent(GalleryActivity.this, Gallery_ViewActivity.class);
                i.putExtra("title","Select 1 media");
                i.putExtra("mode",3);
                i.putExtra("maxSelection",1);
                startActivityForResult(i, OPEN_MEDIA_PICKER);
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
                // Only drags by the user seek. The ticker's own setProgress calls arrive with
                // fromUser false, so they do not trigger a seek back into the video.
                if (fromUser&&videoView.isShown()) {
                    videoView.seekTo(progress);
                }
            }
        });

        gestureDetector=new GestureDetector(this, new GestureDetector.OnGestureListener() {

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
                // The drag is measured from the gesture's first touch to the current raw Y, as a
                // fraction of screen height that is positive when moving up. For example, a height
                // of 2000 with a start at 1500 and a current Y of 1000 gives 0.25. Because the
                // baseline is fixed per swipe, every call sets an absolute value instead of adding
                // to the last one. A start exactly at the horizontal centre changes neither
                // brightness nor volume.
                if (videoView.isShown()) {
                    float mOldX = e1.getX(), mOldY = e1.getY();
                    int y = (int) e2.getRawY();
                    Display disp = getWindowManager()
                            .getDefaultDisplay();
                    int windowWidth = disp.getWidth();
                    int windowHeight = disp.getHeight();
                    if (mOldX > windowWidth / 2) {
                        Log.d("JMQ", "moldx1=" + mOldX);
                        onBrightnessSlide((mOldY - y) / windowHeight);}
                    if (mOldX < windowWidth / 2) {
                        onVolumeSlide((mOldY - y) / windowHeight);}
                }
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");
                // Taps alternate the control bar between the slide_up and slide_down animations by
                // flipping slideshow between 0 and 1. When unhidealllayout equals 55, the hiding
                // branch is skipped and slideshow stays 1.
                if (AppHelper.slideshow == 0) {
                    Animation animation = AnimationUtils.loadAnimation(GalleryActivity.this, R.anim.slide_up);
                    bottomlayout.startAnimation(animation);
                    if (bottomlayout.getVisibility()!=View.VISIBLE) {
                        bottomlayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomlayout.setVisibility(View.GONE);
                    }

                    AppHelper.slideshow = 1;
                } else {
                    if (AppHelper.unhidealllayout !=55) {
                        Animation animation = AnimationUtils.loadAnimation(GalleryActivity.this, R.anim.slide_down);
                        bottomlayout.startAnimation(animation);
                        if (bottomlayout.getVisibility()==View.VISIBLE) {
                            bottomlayout.setVisibility(View.GONE);
                        } else {
                            bottomlayout.setVisibility(View.VISIBLE);
                        }
                        AppHelper.slideshow = 0;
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
                    // Pausing sets stopsongstop to 1, so the next tick returns without
                    // rescheduling and the chain ends. Resuming clears the flag and removes any
                    // pending tick before posting a new one, so only one chain runs at a time.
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

        // Nothing happens while AppHelper.acti_vity is "Backpress". Otherwise its value decides
        // whether the path comes from the "result" extra or from
        // OpenGallery_ViewActivity.imagesSelected, and only the first entry is used.
        if(requestCode == OPEN_MEDIA_PICKER && !AppHelper.acti_vity.equals("Backpress")) {
            if (AppHelper.acti_vity.equals("Gallery_ViewActivity")) {
                ArrayList<String> selectionResult = data.getStringArrayListExtra("result");
                AppHelper.filepath_= (selectionResult.get(0));
                // The path is saved under the same key that call() reads. The activity then
                // finishes and starts a fresh instance, whose onCreate loads the new video.
                VideoPreference.setVideo_path("VIDEO_PATH_", AppHelper.filepath_, GalleryActivity.this);
                finish();
                startActivity(new Intent(GalleryActivity.this, GalleryActivity.class));
            } else if (AppHelper.acti_vity.equals("OpenGallery_ViewActivity")) {
                AppHelper.filepath_= (OpenGallery_ViewActivity.imagesSelected.get(0));
                VideoPreference.setVideo_path("VIDEO_PATH_", AppHelper.filepath_, GalleryActivity.this);
                finish();
                startActivity(new Intent(GalleryActivity.this, GalleryActivity.class));
            }
        }
    }
    /**
     * Splits milliseconds with integer division into hours, minutes within the hour, and seconds
     * within the minute, each padded to two digits when below 10. For example, 3725000 gives 1 h,
     * a remainder of 125000 gives 2 min, then 5 s, producing "01:02:05". Hours of 100 or more are
     * printed in full.
     */
    public  static String getTimeForTrackFormat( int millis,  boolean includeHours  ){
        int hours = millis / ( 1000 * 60 * 60 );
        int minutes = ( millis % ( 1000*60*60 ) ) / ( 1000 * 60 );
        int seconds = ( ( millis % ( 1000*60*60 ) ) % ( 1000 * 60 ) ) / 1000;

        String hoursString = String.valueOf( hours );
        String minutesString = String.valueOf( minutes );
        String secondsString = String.valueOf( seconds );

        String time =  ( hours < 10 ? "0" + hours : hoursString ) + ":" + ( minutes < 10 ? "0" +minutes : minutesString ) + ":" ;
        time += ( seconds < 10 ? "0" + seconds : secondsString );
        return time;

    }
    /**
     * The baseline comes from the window's screenBrightness, where a value of zero or below (such
     * as -1, which follows the system setting) is replaced by 0.5. The swipe fraction is added and
     * the result clamped to 0 to 1. Only this window's brightness changes; for example, 0.5 plus
     * 0.25 gives 0.75, and a 200 px full bar draws 150 px.
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
        }
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);
        img_operation_.setImageResource(R.mipmap.brightness);
        android.view.WindowManager.LayoutParams lpa = getWindow()
                .getAttributes();
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lp = operation_percent_
                .getLayoutParams();
        lp.height = (int) (operation_full.getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lp);
    }

    /**
     * Converts the swipe fraction into volume steps added to the baseline, clamped to 0 to max.
     * For example, with a max of 15, a baseline of 5 and a fraction of 0.3, (int)4.5 is 4, giving
     * 9. The int cast truncates, so a swipe smaller than one step changes nothing. A flags value
     * of 0 sets the volume without showing the system volume UI.
     */
    private void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;
        }

        volume_brightness_layout.setVisibility(View.VISIBLE);
        img_operation.setVisibility(View.VISIBLE);
        img_operation.setImageResource(R.mipmap.volume);
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // change the music volume
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // The multiplication comes before the division so integer math keeps precision; for
        // example, 9 * 200 / 15 gives 120 px.
        lp.height = index
                * (operation_full.getLayoutParams().height)
                / mMaxVolume;
        operation_percent.setLayoutParams(lp);

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every listener callback above returns false, so touch events always continue to the
        // ACTION_UP handling below.
        if (gestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if (videoView.isShown()) {
                    // Resetting both baselines makes the next swipe read the current volume and
                    // brightness afresh, and hides both indicators.
                    mVolume = -1;
                    volume_brightness_layout.setVisibility(View.GONE);
                    img_operation.setVisibility(View.GONE);
                    mBrightness = -1f;
                    volume_brightness_layout_.setVisibility(View.GONE);
                    img_operation_.setVisibility(View.GONE);

                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stops rescheduling itself once stopsongstop is 1. While it runs, it mirrors the current
     * position on the seek bar and in txtstart. When playback is not running, it rewinds to 0 and
     * starts again, which makes the video loop.
     */
    private Runnable onEverySecond=new Runnable() {

        public void run() {

            if(AppHelper.stopsongstop==1)return;
            if (seekBar != null&&videoView.isShown()) {
                seekBar.setProgress(videoView.getCurrentPosition());
                txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
            }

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
     * Loads whatever path was last saved under "VIDEO_PATH_" and clears stopsongstop so the ticker
     * may run once playback starts.
     */
    public void call(){
        String video_path =  VideoPreference.getVideo_path("VIDEO_PATH_", GalleryActivity.this);

        videoView.setVideoPath(video_path);

        AppHelper.stopsongstop = 0;

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so ad visibility follows the current flags and connectivity each
        // time the screen returns.
        AdMobConsent();
    }

    private void AdMobConsent() {
        // Ads load only when REMOVE_ADS is unset, the device is online, and
        // GOOGLE_PLAY_STORE_USERS_ONLY is true. In every other case the ad container is hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(GalleryActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            LoadAdMobBannerAd();
            LoadAdMobInterstitialAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    private void LoadAdMobBannerAd() {
        banner_adRequest = new AdRequest.Builder().build();
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);
        // Every resume loads a new banner, so the one of the last resume goes first.
        if (ad_mob_banner_view != null) {
            rel_ad_layout.removeView(ad_mob_banner_view);
            ad_mob_banner_view.destroy();
        }
        AdView mAdView = new AdView(GalleryActivity.this);
        mAdView.setAdSize(getAdSize());
        mAdView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
        mAdView.loadAd(banner_adRequest);
        rel_ad_layout.addView(mAdView);
        ad_mob_banner_view = mAdView;
    }

    /**
     * Sizes an anchored adaptive banner to the current screen width in dp for the current
     * orientation.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                getResources().getConfiguration().screenWidthDp);
    }

    /**
     * Loading is asynchronous. The field holds the ad only after a successful load and is cleared
     * on failure, so the back-press path sees null until an ad is ready.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            interstitial_adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(GalleryActivity.this, EUGeneralHelper.ad_mob_interstitial_ad_id, interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            ad_mob_interstitial = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            ad_mob_interstitial = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether an interstitial is tried depends on the same two FastSave flags used for loading;
     * every other path leads straight to BackScreen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial != null) {
            // The process-wide lifecycle must be at least STARTED, meaning the app is in the
            // foreground, before the interstitial is shown; otherwise the activity just closes.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            // Dismissing the ad or failing to show it both lead to BackScreen. The reference is
            // cleared once the ad is shown, so the same ad object is not shown again.
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    ad_mob_interstitial = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }
            });
        }
        ad_mob_interstitial.show(GalleryActivity.this);
        // Cleared while the interstitial is up; BackScreen sets it back to true.
        EUGeneralHelper.is_show_open_ad = false;
    }

    /**
     * Sets is_show_open_ad to true, finishes the activity, and applies the exit transition from
     * AppConstants.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        this.finish();
        AppConstants.overridePendingTransitionExit(GalleryActivity.this);
    }
}
