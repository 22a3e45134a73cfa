/*
 * Plays four videos at once in a two-by-two grid, each tile with its own play/pause button, mute
 * toggle, seek bar, time labels, add button and hideable control bar. onCreate loads each tile's
 * saved path through call(), call_(), call_1() and call_2(). When a tile's player is prepared, its
 * listener starts it, applies that tile's mute flag and posts a per-tile runnable that refreshes
 * the seek bar each second and restarts a stopped video. Much of the tile state sits in static
 * AppHelper fields that these handlers share: pause flags, mute flags, the index of the tile being
 * refilled and the control-bar toggle. Choosing new media goes through startActivityForResult, and
 * onActivityResult saves the chosen path and restarts this activity so all four tiles reload.
 */
package com.quaranor.multiscreenvideoplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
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

/**
 * Tiles are numbered by field suffix: no suffix is top-left, "_" is top-right, "_1" is bottom-left
 * and "_2" is bottom-right, matching the quadrant tests in onSingleTapUp. Touch gestures are read
 * by a GestureDetector fed from onTouchEvent. A tap toggles the control bar of the tapped
 * quadrant, and a vertical drag on the left or right half of the screen changes music volume or
 * window brightness.
 */
public class FourVideosActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity four_video_activity;
    /**
     * A value of -1 is a sentinel. Only the underscored brightness and the plain volume fields
     * below are read and written by the slide handlers in this class.
     */
    private float mBrightness = -1f;
    /**
     * Music-stream volume when the current drag began. -1 means "not read yet", so onVolumeSlide
     * fetches it from AudioManager on the first scroll event, and onTouchEvent sets it back to -1
     * on ACTION_UP.
     */
    private int mVolume = -1;
    private float mBrightness_ = -1f;
    private int mVolume_ = -1;
    /**
     * One shared push animation, started on every button in the tiles when it is tapped.
     */
    Animation push_animation;
    GestureDetector gestureDetector;
    FrameLayout volume_brightness_layout;
    FrameLayout volume_brightness_layout_;
    ImageView operation_full, operation_percent, img_operation, operation_full_, operation_percent_, img_operation_;
    RelativeLayout bottomlayout,bottomlayout_,bottomlayout_1,bottomlayout_2;
    ImageView btnAdd, btnAdd_, btnAdd_1, btnAdd_2,btpauseplay,btpauseplay_,btpauseplay_1,btpauseplay_2;
    ImageView mute,mute_,mute_1,mute_2;
    TextView txtstart, txtend, txtstart_, txtend_, txtstart_1, txtend_1, txtstart_2, txtend_2;
    Typeface font_type;
    Typeface font_type_bold;
    /**
     * Players for the four tiles. Each is null until its VideoView reports prepared, so the mute
     * handlers check for null before calling setVolume.
     */
    MediaPlayer m,m_,m_1,m_2;
    VideoView videoView,videoView_,videoView_1,videoView_2;
    AudioManager audio;
    SeekBar seekBar1, seekBar1_, seekBar1_1, seekBar1_2;
    /**
     * Highest index of STREAM_MUSIC, read once in onCreate. onVolumeSlide uses it both to scale
     * the drag fraction and to clamp the result.
     */
    private int mMaxVolume;
    private int mMaxVolume_;
    /**
     * Request code shared by all four add buttons. The tile being refilled is told apart by
     * AppHelper.fourResult, not by this code.
     */
    static final int OPEN_MEDIA_PICKER = 1;
    /**
     * Per-second loop for the top-left tile, posted on its seek bar so it runs on the main thread.
     * Each tick copies the playback position into the seek bar and start label, then reposts
     * itself 1000 ms later.
     */
    private Runnable onEverySecond = new Runnable() {
        public void run() {

            // AppHelper.stopsongstop is the first tile's flag (stopsongstop2 to 4 are the other
            // tiles'). Its pause button sets it to 1, and this loop then ends on its next tick
            // without posting again. Its play button, onPrepared or call sets it back to 0.
            if (AppHelper.stopsongstop == 1){
                return;
            }
            // The seek bar and label are updated only while the view is on screen. The restart
            // logic below still runs when it is not.
            if(seekBar1 != null && videoView.isShown())
            	{

                seekBar1.setProgress(videoView.getCurrentPosition());
                txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
            }
            // A tick that finds the video not playing rewinds it and starts it again, so each tile
            // loops. The flag check above stops this from undoing a pause the user made, because
            // the pause button sets the flag before it pauses.
            if(videoView.isPlaying())
			{
                seekBar1.postDelayed(onEverySecond, 1000);
            }else{
                videoView.seekTo(0);
                videoView.start();
                seekBar1.postDelayed(onEverySecond, 1000);
            }
        }
    };
    /**
     * Same loop for the top-right tile, driven by stopsongstop2, seekBar1_ and videoView_.
     */
    private Runnable onEverySecond_ = new Runnable() {
        public void run() {
            if (AppHelper.stopsongstop2 == 1){
                return;
            }

            if(seekBar1_ != null && videoView_.isShown())
			{

                seekBar1_.setProgress(videoView_.getCurrentPosition());
                txtstart_.setText(getTimeForTrackFormat(videoView_.getCurrentPosition(), true));
            }
            if(videoView_.isPlaying())
			{
                seekBar1_.postDelayed(onEverySecond_, 1000);
            }else{

                videoView_.seekTo(0);
                videoView_.start();
                seekBar1_.postDelayed(onEverySecond_, 1000);
            }
        }
    };
    /**
     * Same loop for the bottom-left tile, driven by stopsongstop3, seekBar1_1 and videoView_1.
     */
    private Runnable onEverySecond_1 = new Runnable() {
        public void run() {
            if (AppHelper.stopsongstop3 == 1){
                return;
            }

            if(seekBar1_1 != null && videoView_1.isShown())
			{

                seekBar1_1.setProgress(videoView_1.getCurrentPosition());
                txtstart_1.setText(getTimeForTrackFormat(videoView_1.getCurrentPosition(), true));
            }
            if(videoView_1.isPlaying()) {
                seekBar1_1.postDelayed(onEverySecond_1, 1000);
            }else{

                videoView_1.seekTo(0);
                videoView_1.start();
                seekBar1_1.postDelayed(onEverySecond_1, 1000);
            }
        }
    };
    /**
     * Same loop for the bottom-right tile, driven by stopsongstop4, seekBar1_2 and videoView_2.
     */
    private Runnable onEverySecond_2 = new Runnable() {
        public void run() {
            if (AppHelper.stopsongstop4 == 1){
                return;
            }

            if(seekBar1_2 != null && videoView_2.isShown()) {

                seekBar1_2.setProgress(videoView_2.getCurrentPosition());
                txtstart_2.setText(getTimeForTrackFormat(videoView_2.getCurrentPosition(), true));
            }
            if(videoView_2.isPlaying()) {
                seekBar1_2.postDelayed(onEverySecond_2, 1000);
            }else{

                videoView_2.seekTo(0);
                videoView_2.start();
                seekBar1_2.postDelayed(onEverySecond_2, 1000);
            }
        }
    };
    /**
     * Filled in each tile's onPrepared from the player's reported video size, in pixels.
     */
    int videowidth,videowidth_,videowidth_1,videowidth_2;
    int videoheight,videoheight_,videoheight_1,videoheight_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.overridePendingTransitionEnter(this);
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing. Together with FLAG_FULLSCREEN it leaves the four tiles the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_four_videos);
        four_video_activity = FourVideosActivity.this;

        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
        // Both typefaces are loaded from assets once here. Only the regular one is applied, to the
        // eight time labels.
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

        volume_brightness_layout = this.findViewById(R.id.volume_brightness_layout);
        operation_full = this.findViewById(R.id.operation_full);
        operation_percent = this.findViewById(R.id.operation_percent);
        img_operation = this.findViewById(R.id.img_operation);
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);

        btnAdd_ = findViewById(R.id.button_Add_);
        btpauseplay_ = findViewById(R.id.btpauseplay_);
        txtstart_ = findViewById(R.id.txtstart_);
        txtend_ = findViewById(R.id.txtend_);
        txtstart_.setTypeface(font_type);
        txtend_.setTypeface(font_type);
        seekBar1_ = findViewById(R.id.seekBar1_);
        bottomlayout_ = findViewById(R.id.bottomlayout_);

        volume_brightness_layout_ = this.findViewById(R.id.volume_brightness_layout_);
        operation_full_ = this.findViewById(R.id.operation_full_);
        operation_percent_ = this.findViewById(R.id.operation_percent_);
        img_operation_ = this.findViewById(R.id.img_operation_);

        btnAdd_1 = findViewById(R.id.button_Add_1);
        btpauseplay_1 = findViewById(R.id.btpauseplay_1);
        txtstart_1 = findViewById(R.id.txtstart_1);
        txtend_1 = findViewById(R.id.txtend_1);
        txtstart_1.setTypeface(font_type);
        txtend_1.setTypeface(font_type);
        seekBar1_1 = findViewById(R.id.seekBar1_1);
        bottomlayout_1 = findViewById(R.id.bottomlayout_1);

        btnAdd_2 = findViewById(R.id.button_Add_2);
        btpauseplay_2 = findViewById(R.id.btpauseplay_2);
        txtstart_2 = findViewById(R.id.txtstart_2);
        txtend_2 = findViewById(R.id.txtend_2);
        txtstart_2.setTypeface(font_type);
        txtend_2.setTypeface(font_type);
        seekBar1_2 = findViewById(R.id.seekBar1_2);
        bottomlayout_2 = findViewById(R.id.bottomlayout_2);

        videoView = findViewById(R.id.videoView);
        videoView_ = findViewById(R.id.videoView_);
        videoView_1 = findViewById(R.id.videoView_1);
        videoView_2 = findViewById(R.id.videoView_2);

        mute = findViewById(R.id.button_mute);
        mute_ = findViewById(R.id.button_mute_);
        mute_1 = findViewById(R.id.button_mute_1);
        mute_2 = findViewById(R.id.button_mute_2);
        // Mute flags are static in AppHelper, so they outlive the finish-and-restart done in
        // onActivityResult. Each icon is set from its flag here so it matches the volume that
        // onPrepared will apply.
        if( AppHelper.isaudioFourOne )
        {
            mute.setImageResource(R.mipmap.mute);
        }
        else
        {
            mute.setImageResource(R.mipmap.unmute);
        }
        if( AppHelper.isaudioFourTwo )
        {
            mute_.setImageResource(R.mipmap.mute);
        }
        else
        {
            mute_.setImageResource(R.mipmap.unmute);
        }
        if( AppHelper.isaudioFourThree )
        {
            mute_1.setImageResource(R.mipmap.mute);
        }
        else
        {
            mute_1.setImageResource(R.mipmap.unmute);
        }
        if( AppHelper.isaudioFourFour )
        {
            mute_2.setImageResource(R.mipmap.mute);
        }
        else
        {
            mute_2.setImageResource(R.mipmap.unmute);
        }

        // Hands each VideoView its stored path and clears its pause flag. The prepared listeners
        // are attached further down in this same onCreate pass.
        call();
        call_();
        call_1();
        call_2();

        // Runs once the top-left video is ready. A player that is already playing is paused
        // instead. Otherwise its size is recorded, the control-bar toggle is set to 1, the pause
        // flag is cleared and playback starts.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                {
                    // m is assigned only here, once the video is prepared. Until then the mute
                    // handler only changes the flag and icon.
                    m = mp;
                    if(videoView.isPlaying())
					{
                        videoView.pause();
                    }else{
                        videowidth = mp.getVideoWidth();
                        videoheight = mp.getVideoHeight();
                        AppHelper.slideshow  = 1;
                        AppHelper.stopsongstop = 0;
                        videoView.start();
                    }
                    // The stored mute flag is applied to the fresh player, with 0,0 for silent and
                    // 1,1 for full left and right gain. A mute toggled before preparation takes
                    // effect here.
                    if( AppHelper.isaudioFourOne )
                    {
                        m.setVolume(0,0);
                    }
                    else
                    {
                        m.setVolume(1,1);
                    }
                    btpauseplay.setImageResource(R.mipmap.pause);
                    // The seek bar range is the duration in milliseconds, so the positions written
                    // by the loop and the seeks made from user drags use the same unit.
                    seekBar1.setMax(videoView.getDuration());
                    txtend.setText(getTimeForTrackFormat(videoView.getDuration(),true));
                    // Starts the per-second loop for this tile. Each prepare posts one more tick,
                    // so an extra tick chain can form if preparation fires again.
                    seekBar1.postDelayed(onEverySecond, 1000);
                }
            }
        });
        // Same prepared handling for the top-right tile, using m_, stopsongstop2 and
        // isaudioFourTwo.
        videoView_.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                {
                    m_ = mp;
                    if(videoView_.isPlaying())
                    {
                        videoView_.pause();
                    }else{
                        videowidth_ = mp.getVideoWidth();
                        videoheight_ = mp.getVideoHeight();
                        AppHelper.slideshow  = 1;
                        AppHelper.stopsongstop2 = 0;
                        videoView_.start();
                    }
                    if( AppHelper.isaudioFourTwo )
                    {
                        m_.setVolume(0,0);
                    }
                    else
                    {
                        m_.setVolume(1,1);
                    }
                    btpauseplay_.setImageResource(R.mipmap.pause);
                    seekBar1_.setMax(videoView_.getDuration());
                    txtend_.setText(getTimeForTrackFormat(videoView_.getDuration(),true));
                    seekBar1_.postDelayed(onEverySecond_, 1000);
                }
            }
        });
        // Same prepared handling for the bottom-left tile, using m_1, stopsongstop3 and
        // isaudioFourThree.
        videoView_1.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                {
                    m_1 = mp;
                    if(videoView_1.isPlaying())
                    {
                        videoView_1.pause();
                    }else{
                        videowidth_1 = mp.getVideoWidth();
                        videoheight_1 = mp.getVideoHeight();
                        AppHelper.slideshow  = 1;
                        AppHelper.stopsongstop3 = 0;
                        videoView_1.start();
                    }
                    if( AppHelper.isaudioFourThree )
                    {
                        m_1.setVolume(0,0);
                    }
                    else
                    {
                        m_1.setVolume(1,1);
                    }
                    btpauseplay_1.setImageResource(R.mipmap.pause);
                    seekBar1_1.setMax(videoView_1.getDuration());
                    txtend_1.setText(getTimeForTrackFormat(videoView_1.getDuration(),true));
                    seekBar1_1.postDelayed(onEverySecond_1, 1000);
                }
            }
        });
        // Same prepared handling for the bottom-right tile, using m_2, stopsongstop4 and
        // isaudioFourFour.
        videoView_2.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                {
                    m_2 = mp;
                    if(videoView_2.isPlaying())
                    {
                        videoView_2.pause();
                    }else{
                        videowidth_2 = mp.getVideoWidth();
                        videoheight_2 = mp.getVideoHeight();
                        AppHelper.slideshow  = 1;
                        AppHelper.stopsongstop4 = 0;
                        videoView_2.start();
                    }
                    if( AppHelper.isaudioFourFour )
                    {
                        m_2.setVolume(0,0);
                    }
                    else
                    {
                        m_2.setVolume(1,1);
                    }
                    btpauseplay_2.setImageResource(R.mipmap.pause);
                    seekBar1_2.setMax(videoView_2.getDuration());
                    txtend_2.setText(getTimeForTrackFormat(videoView_2.getDuration(),true));
                    seekBar1_2.postDelayed(onEverySecond_2, 1000);
                }
            }
        });
        // Flips the top-left mute flag and icon. The volume is applied at once only if the player
        // exists; otherwise onPrepared applies the flag later. The other three mute buttons below
        // work the same way for their own tiles.
        mute.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if( AppHelper.isaudioFourOne )
                {
                    AppHelper.isaudioFourOne = false;
                    mute.setImageResource(R.mipmap.unmute);
                    if (m != null) m.setVolume(1,1);
                }
                else
                {
                    AppHelper.isaudioFourOne = true;
                    mute.setImageResource(R.mipmap.mute);
                    if (m != null) m.setVolume(0,0);
                }
            }
        });
        mute_.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if( AppHelper.isaudioFourTwo )
                {
                    AppHelper.isaudioFourTwo = false;
                    mute_.setImageResource(R.mipmap.unmute);
                    if (m_ != null) m_.setVolume(1,1);
                }
                else
                {
                    AppHelper.isaudioFourTwo = true;
                    mute_.setImageResource(R.mipmap.mute);
                    if (m_ != null) m_.setVolume(0,0);
                }
            }
        });
        mute_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if( AppHelper.isaudioFourThree )
                {
                    AppHelper.isaudioFourThree = false;
                    mute_1.setImageResource(R.mipmap.unmute);
                    if (m_1 != null) m_1.setVolume(1,1);
                }
                else
                {
                    AppHelper.isaudioFourThree = true;
                    mute_1.setImageResource(R.mipmap.mute);
                    if (m_1 != null) m_1.setVolume(0,0);
                }
            }
        });
        mute_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                if( AppHelper.isaudioFourFour )
                {
                    AppHelper.isaudioFourFour = false;
                    mute_2.setImageResource(R.mipmap.unmute);
                    if (m_2 != null) m_2.setVolume(1,1);
                }
                else
                {
                    AppHelper.isaudioFourFour = true;
                    mute_2.setImageResource(R.mipmap.mute);
                    if (m_2 != null) m_2.setVolume(0,0);
                }
            }
        });
        // Before opening the picker, each add button writes its tile number (1 to 4) to
        // AppHelper.fourResult, because all four use the same request code. onActivityResult reads
        // that number to decide which path to replace.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.fourResult = 1;
                Intent intent = new Intent(FourVideosActivity.this, GalleryViewActivity.class);
                intent.putExtra("title","Select 1 media");
                // Asks the gallery screen for at most one item. onActivityResult reads only the
                // first entry of whatever comes back.
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection",1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);


            }
        });
        btnAdd_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.fourResult = 2;
                Intent intent = new Intent(FourVideosActivity.this, GalleryViewActivity.class);
                intent.putExtra("title","Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection",1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });
        btnAdd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.fourResult = 3;
                Intent intent = new Intent(FourVideosActivity.this, GalleryViewActivity.class);
                intent.putExtra("title","Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection",1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });
        btnAdd_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                AppHelper.fourResult = 4;
                Intent intent = new Intent(FourVideosActivity.this, GalleryViewActivity.class);
                intent.putExtra("title","Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection",1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });
        mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Only drags made by the user seek the video. The per-second loop calls setProgress too,
        // but those calls arrive with fromUser false, so they never feed back into seekTo.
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
                // Progress is in milliseconds, because the max was set from getDuration. A drag to
                // 30000 therefore seeks to the 30-second mark.
                if (fromUser) {
                    if(videoView.isShown()) {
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
                    if(videoView_.isShown())
					{
                        videoView_.seekTo(progress);
                    }
                }
            }
        });
        seekBar1_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (fromUser)
                {
                    if(videoView_1.isShown())
					{
                        videoView_1.seekTo(progress);
                    }
                }
            }
        });
        seekBar1_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                    if(videoView_2.isShown())
                    {
                        videoView_2.seekTo(progress);
                    }
                }
            }
        });
        // Each callback returns false. Scroll drives volume and brightness, a single tap toggles a
        // control bar, and the rest only log.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("JMQ", "onDown");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("JMQ", "onShowPress");

            }

            // Finds the tapped quadrant by comparing the tap point with the width and height of
            // the top-left container. For a container of 540 by 960, a tap at (600, 300) has x
            // past the width and y inside the height, so it toggles the top-right tile's bar. A
            // tap exactly on either boundary matches no branch.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d("JMQ", "onSingleTapUp");
                float moldx = e.getX();
                float moldy = e.getY();
                RelativeLayout firstTile = FourVideosActivity.this.findViewById(R.id.RelativeLayout);
                int firstTileWidth = firstTile.getWidth();
                int firstTileHeight = firstTile.getHeight();
                if(moldx < firstTileWidth && moldy < firstTileHeight)
                {
                    // AppHelper.slideshow is one toggle shared by all four tiles. When it is 0,
                    // the next tap plays slide_up and flips the bar's visibility, then sets it to
                    // 1. When it is 1, the next tap plays slide_down and flips visibility back,
                    // then sets it to 0. The bar changes only if that tile's video view is shown.
                    if( AppHelper.slideshow==0 )
					{
                        Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_up);
                        if(videoView.isShown())
						{
                            bottomlayout.startAnimation(slide);
                            {
                                if( bottomlayout.getVisibility() != View.VISIBLE )
                                   bottomlayout.setVisibility(View.VISIBLE);
                                else
                                    bottomlayout.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    }
                    else {

                        // While AppHelper.unhidealllayout is 55, the hide branch is skipped
                        // entirely: the bar stays as it is and the toggle stays at 1.
                        if( AppHelper.unhidealllayout!=55 )
						{

                            Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_down);
                            if(videoView.isShown())
							{
                                bottomlayout.startAnimation(slide);
                                {
                                    if( bottomlayout.getVisibility() == View.VISIBLE )
                                        bottomlayout.setVisibility(View.GONE);
                                    else
                                        bottomlayout.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }
                else if(moldx > firstTileWidth && moldy < firstTileHeight)
                {
                    if( AppHelper.slideshow==0 )
                    {
                        Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_up);
                        if(videoView_.isShown())
                        {
                            bottomlayout_.startAnimation(slide);
                            {
                                if( bottomlayout_.getVisibility() != View.VISIBLE )
                                    bottomlayout_.setVisibility(View.VISIBLE);
                                else
                                    bottomlayout_.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    }
                    else {

                        if( AppHelper.unhidealllayout!=55 )
                        {

                            Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_down);
                            if(videoView_.isShown())
                            {
                                bottomlayout_.startAnimation(slide);
                                {
                                    if( bottomlayout_.getVisibility() == View.VISIBLE )
                                        bottomlayout_.setVisibility(View.GONE);
                                    else
                                        bottomlayout_.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }
                else if(moldx < firstTileWidth && moldy > firstTileHeight)
                {
                    if( AppHelper.slideshow==0 )
                    {
                        Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_up);
                        if(videoView_1.isShown())
                        {
                            bottomlayout_1.startAnimation(slide);
                            {
                                if( bottomlayout_1.getVisibility() != View.VISIBLE )
                                    bottomlayout_1.setVisibility(View.VISIBLE);
                                else
                                    bottomlayout_1.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    }
                    else {

                        if( AppHelper.unhidealllayout!=55 )
                        {

                            Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_down);
                            if(videoView_1.isShown())
                            {
                                bottomlayout_1.startAnimation(slide);
                                {
                                    if( bottomlayout_1.getVisibility() == View.VISIBLE )
                                        bottomlayout_1.setVisibility(View.GONE);
                                    else
                                        bottomlayout_1.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }
                else if(moldx > firstTileWidth && moldy > firstTileHeight)
                {
                    if( AppHelper.slideshow==0 )
                    {
                        Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_up);
                        if(videoView_2.isShown())
                        {
                            bottomlayout_2.startAnimation(slide);
                            {
                                if( bottomlayout_2.getVisibility() != View.VISIBLE )
                                    bottomlayout_2.setVisibility(View.VISIBLE);
                                else
                                    bottomlayout_2.setVisibility(View.GONE);
                            }
                        }
                        AppHelper.slideshow = 1;
                    }
                    else {

                        if( AppHelper.unhidealllayout!=55 )
                        {

                            Animation slide = AnimationUtils.loadAnimation(FourVideosActivity.this, R.anim.slide_down);
                            if(videoView_2.isShown())
                            {
                                bottomlayout_2.startAnimation(slide);
                                {
                                    if( bottomlayout_2.getVisibility() == View.VISIBLE )
                                        bottomlayout_2.setVisibility(View.GONE);
                                    else
                                        bottomlayout_2.setVisibility(View.VISIBLE);
                                }
                            }
                            AppHelper.slideshow = 0;
                        }
                    }
                }
                return false;
            }

            // Only acts while the top-left video is shown. The side is chosen from where the drag
            // began (e1), and the fraction is the vertical distance travelled divided by the
            // display height, positive for an upward drag.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {
                if(videoView.isShown()) {
                    float moldx = e1.getX();
                    float moldy = e1.getY();
                    // The start point is view-relative (getY) while the current point is raw
                    // screen Y. For a start at 1000, a current raw Y of 700 and a height of 2000,
                    // the fraction is 300 / 2000 = 0.15.
                    int mnewY = (int) e2.getRawY();
                    Display disp = getWindowManager().getDefaultDisplay();
                    int windowwidth = disp.getWidth();
                    int windowheight = disp.getHeight();

                    // Half the width uses integer division. A drag starting exactly on the middle
                    // column goes to neither handler.
                    if (moldx > windowwidth / 2) {
                        //x right = bright
                        Log.d("JMQ", "moldx1=" + moldx);
                        onBrightnessSlide((moldy - mnewY) / windowheight);

                    }

                    if (moldx < windowwidth / 2) {
                        onVolumeSlide((moldy - mnewY) / windowheight);

                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.d("JMQ", "onLongPress");
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
                Log.d("JMQ", "onFling");
                return false;
            }
        });
        // Toggles top-left playback only while its view is shown. Any exception thrown inside is
        // caught and dropped, so the tap then has no further effect.
        btpauseplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
				{
                    view.startAnimation(push_animation);
                    if(videoView.isShown())
					{
                        if(videoView.isPlaying())
						{
                            // Setting this tile's flag ends its per-second loop; the other tiles'
                            // loops go on. The runnable posted next returns at once.
                            AppHelper.stopsongstop = 1;
                            videoView.pause();
                            seekBar1.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.play);
                        }
                        else {
                            // Clearing the flag and posting the runnable restarts the loop for
                            // this tile, after dropping any tick still pending so one loop runs.
                            AppHelper.stopsongstop = 0;
                            videoView.start();
                            seekBar1.removeCallbacks(onEverySecond);
                            seekBar1.postDelayed(onEverySecond, 1000);
                            btpauseplay.setImageResource(R.mipmap.pause);
                        }
                    }
                }
                catch (Exception ex)
				{
                    ex.toString();
                }

            }
        });
        // Same play/pause toggle for the top-right tile, using stopsongstop2 and onEverySecond_.
        btpauseplay_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    view.startAnimation(push_animation);
                    if(videoView_.isShown())
                    {
                        if(videoView_.isPlaying())
                        {
                            AppHelper.stopsongstop2 = 1;
                            videoView_.pause();
                            seekBar1_.postDelayed(onEverySecond_, 1000);
                            btpauseplay_.setImageResource(R.mipmap.play);
                        }
                        else {
                            AppHelper.stopsongstop2 = 0;
                            videoView_.start();
                            seekBar1_.removeCallbacks(onEverySecond_);
                            seekBar1_.postDelayed(onEverySecond_, 1000);
                            btpauseplay_.setImageResource(R.mipmap.pause);
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.toString();
                }

            }
        });
        // Same play/pause toggle for the bottom-left tile, using stopsongstop3 and
        // onEverySecond_1.
        btpauseplay_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    view.startAnimation(push_animation);
                    if(videoView_1.isShown())
                    {
                        if(videoView_1.isPlaying())
                        {
                            AppHelper.stopsongstop3 = 1;
                            videoView_1.pause();
                            seekBar1_1.postDelayed(onEverySecond_1, 1000);
                            btpauseplay_1.setImageResource(R.mipmap.play);
                        }
                        else {
                            AppHelper.stopsongstop3 = 0;
                            videoView_1.start();
                            seekBar1_1.removeCallbacks(onEverySecond_1);
                            seekBar1_1.postDelayed(onEverySecond_1, 1000);
                            btpauseplay_1.setImageResource(R.mipmap.pause);
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.toString();
                }

            }
        });
        // Same play/pause toggle for the bottom-right tile, using stopsongstop4 and
        // onEverySecond_2.
        btpauseplay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                try
                {
                    view.startAnimation(push_animation);
                    if(videoView_2.isShown())
                    {
                        if(videoView_2.isPlaying())
                        {
                            AppHelper.stopsongstop4 = 1;
                            videoView_2.pause();
                            seekBar1_2.postDelayed(onEverySecond_2, 1000);
                            btpauseplay_2.setImageResource(R.mipmap.play);
                        }
                        else {
                            AppHelper.stopsongstop4 = 0;
                            videoView_2.start();
                            seekBar1_2.removeCallbacks(onEverySecond_2);
                            seekBar1_2.postDelayed(onEverySecond_2, 1000);
                            btpauseplay_2.setImageResource(R.mipmap.pause);
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.toString();
                }

            }
        });
    }
    /**
     * Handles the picker's return for the tile stored in AppHelper.fourResult. AppHelper.activity
     * names the screen that returned: "Backpress" means nothing was chosen, and two gallery
     * screens deliver their selection in different ways. With any other value nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(AppHelper.fourResult == 1)
        {

            if (requestCode == OPEN_MEDIA_PICKER) {
                // String equals is called on AppHelper.activity, so it must be non-null whenever
                // OPEN_MEDIA_PICKER returns. The request code is checked only inside the branch
                // for the stored tile number.
                if(!AppHelper.activity.equals("Backpress"))
                {
                    if(AppHelper.activity.equals("GalleryViewActivity"))
                    {
                        // GalleryViewActivity returns its selection as the "resultview" string
                        // list in the result intent. Only index 0 is used, since the picker was
                        // asked for one item.
                        ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                        AppHelper.filepath_1 = imagesSelected.get(0);
                        VideoPreference.setVideopath_1("VIDEO_PATH_1", AppHelper.filepath_1, FourVideosActivity.this);
                        // The new path is saved to VideoPreference first. This screen then
                        // finishes and starts a fresh copy, whose onCreate reads all four stored
                        // paths again through call() to call_2().
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }
                    else if(AppHelper.activity.equals("OpenGalleryViewActivity"))
                    {
                        // OpenGalleryViewActivity is read through its static imagesSelected list
                        // instead of the result intent.
                        AppHelper.filepath_1 = OpenGalleryViewActivity.imagesSelected.get(0);
                        VideoPreference.setVideopath_1("VIDEO_PATH_1", AppHelper.filepath_1, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }

                }
            }
        }
        else if(AppHelper.fourResult == 2)
        {

            // Same result handling for the top-right tile, stored under VIDEO_PATH_2.
            if (requestCode == OPEN_MEDIA_PICKER) {
                if(!AppHelper.activity.equals("Backpress"))
                {
                    if(AppHelper.activity.equals("GalleryViewActivity"))
                    {
                        ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                        AppHelper.filepath_2 = imagesSelected.get(0);
                        VideoPreference.setVideopath_2("VIDEO_PATH_2", AppHelper.filepath_2, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }
                    else if(AppHelper.activity.equals("OpenGalleryViewActivity"))
                    {
                        AppHelper.filepath_2 = OpenGalleryViewActivity.imagesSelected.get(0);
                        VideoPreference.setVideopath_2("VIDEO_PATH_2", AppHelper.filepath_2, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }

                }
            }
        }
        else if(AppHelper.fourResult == 3)
        {

            // Same result handling for the bottom-left tile, stored under VIDEO_PATH_3.
            if (requestCode == OPEN_MEDIA_PICKER) {
                if(!AppHelper.activity.equals("Backpress"))
                {
                    if(AppHelper.activity.equals("GalleryViewActivity"))
                    {
                        ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                        AppHelper.filepath_3 = imagesSelected.get(0);
                        VideoPreference.setVideopath_3("VIDEO_PATH_3", AppHelper.filepath_3, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }
                    else if(AppHelper.activity.equals("OpenGalleryViewActivity"))
                    {
                        AppHelper.filepath_3 = OpenGalleryViewActivity.imagesSelected.get(0);
                        VideoPreference.setVideopath_3("VIDEO_PATH_3", AppHelper.filepath_3, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }

                }
            }
        }
        else if(AppHelper.fourResult == 4)
        {

            // Same result handling for the bottom-right tile, stored under VIDEO_PATH_4.
            if (requestCode == OPEN_MEDIA_PICKER) {
                if(!AppHelper.activity.equals("Backpress"))
                {
                    if(AppHelper.activity.equals("GalleryViewActivity"))
                    {
                        ArrayList<String> imagesSelected = data.getStringArrayListExtra("resultview");
                        AppHelper.filepath_4 = imagesSelected.get(0);
                        VideoPreference.setVideopath_4("VIDEO_PATH_4", AppHelper.filepath_4, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }
                    else if(AppHelper.activity.equals("OpenGalleryViewActivity"))
                    {
                        AppHelper.filepath_4 = OpenGalleryViewActivity.imagesSelected.get(0);
                        VideoPreference.setVideopath_4("VIDEO_PATH_4", AppHelper.filepath_4, FourVideosActivity.this);
                        finish();
                        Intent intent = new Intent(FourVideosActivity.this, FourVideosActivity.class);
                        FourVideosActivity.this.startActivity(intent);
                    }

                }
            }
        }
    }
    /**
     * Formats milliseconds as HH:MM:SS, each part zero-padded to two digits. For example, 3725000
     * gives 1 hour, a remainder of 125000 giving 2 minutes, and 5000 giving 5 seconds, so
     * "01:02:05". The includeHours argument is not read; hours always appear.
     */
    public static String getTimeForTrackFormat(int timeInMillis, boolean includeHours)
	{
        String finalTimerString = "";
        // Hours are not wrapped at 24, so 100 hours prints as "100". A negative input gives
        // negative parts; each is below 10, so each gets a "0" prefix, such as "0-1".
        int hours = timeInMillis / (1000 * 60 * 60);
        int minutes = (timeInMillis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (timeInMillis % (1000 * 60 * 60)) % (1000 * 60) / 1000;
        String hoursString = String.valueOf(hours);
        String minutesString = String.valueOf(minutes);
        String secondsString = String.valueOf(seconds);
        if (hours < 10)
		{
            hoursString = "0" + hours;
        }
        if (minutes < 10)
		{
            minutesString = "0" + minutes;
        }
        if (seconds < 10)
		{
            secondsString = "0" + seconds;
        }
        finalTimerString = hoursString + ":" + minutesString +":"+ secondsString;
        return finalTimerString;
    }
    /**
     * The baseline brightness is read on the first call of a drag. A window value of 0 or below,
     * as with the platform's default of -1 ("follow the system"), is replaced by 0.5. Positive
     * values under 0.01 are raised to 0.01.
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness_ < 0) {
            mBrightness_ = getWindow().getAttributes().screenBrightness;
            if (mBrightness_ <= 0.00f)
            {
                mBrightness_ = 0.50f;
            }
            if (mBrightness_ < 0.01f)
                mBrightness_ = 0.01f;
        }
        volume_brightness_layout_.setVisibility(View.VISIBLE);
        img_operation_.setVisibility(View.VISIBLE);
        img_operation_.setImageResource(R.mipmap.brightness);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The drag fraction is added to the baseline and clamped to 0..1. From a baseline of 0.5,
        // a fraction of 0.3 gives 0.8 and a fraction of 0.7 gives 1.0.
        lpa.screenBrightness = mBrightness_ + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        if (lpa.screenBrightness < 0.0f)
            lpa.screenBrightness = 0.0f;
        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
        // The indicator bar height is the full bar's height scaled by the new brightness. A full
        // height of 200 at brightness 0.8 gives 160.
        lp.height = (int) (operation_full.getLayoutParams().height * lpa.screenBrightness);
        operation_percent_.setLayoutParams(lp);
    }
    /**
     * Converts a drag fraction into a STREAM_MUSIC index relative to the volume when the drag
     * began. The plain (non-underscored) indicator views show the result.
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
        // The fraction is scaled to stream steps and truncated toward zero, then clamped to
        // 0..mMaxVolume. With a max of 15, a start of 7 and a fraction of 0.2, the index is 3 + 7
        // = 10.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        // A flags value of 0 changes the volume without the system volume panel or sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
        // Integer arithmetic: a full height of 150 at index 10 of 15 gives 1500 / 15 = 100.
        lp.height = operation_full.getLayoutParams().height * index / mMaxVolume;
        operation_percent.setLayoutParams(lp);
    }
	/**
	 * Loads the stored path for the first tile and clears its pause flag so its loop can
	 * run. Preparation finishes later, and playback begins in onPrepared.
	 */
	public void call() {
        String urlpath = VideoPreference.getVideopath_1("VIDEO_PATH_1", FourVideosActivity.this);
        videoView.setVideoPath(urlpath);
        AppHelper.stopsongstop = 0;
    }
	/**
	 * Loads the top-right tile's stored path and clears its pause flag, as call() does for the
	 * top-left tile.
	 */
	public void call_() {
        String urlpath = VideoPreference.getVideopath_2("VIDEO_PATH_2", FourVideosActivity.this);
        videoView_.setVideoPath(urlpath);
        AppHelper.stopsongstop2 = 0;
    }
    /**
     * Loads the bottom-left tile's stored path and clears stopsongstop3.
     */
    public void call_1() {
        String urlpath = VideoPreference.getVideopath_3("VIDEO_PATH_3", FourVideosActivity.this);
        videoView_1.setVideoPath(urlpath);
        AppHelper.stopsongstop3 = 0;
    }
    /**
     * Loads the bottom-right tile's stored path and clears stopsongstop4.
     */
    public void call_2() {
        String urlpath = VideoPreference.getVideopath_4("VIDEO_PATH_4", FourVideosActivity.this);
        videoView_2.setVideoPath(urlpath);
        AppHelper.stopsongstop4 = 0;
    }
    /**
     * Every touch on the activity is given to the gesture detector first. The reset below runs
     * only when the detector does not report the event as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event))
            return true;
        // 处理手势结束
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:

                // Setting both baselines back to -1 makes the next drag read fresh volume and
                // brightness values instead of adding onto the last drag's starting point. Both
                // overlays are hidden here as well.
                mVolume = -1;
                volume_brightness_layout.setVisibility(View.GONE);
                img_operation.setVisibility(View.GONE);

                mBrightness_ = -1f;
                volume_brightness_layout_.setVisibility(View.GONE);
                img_operation_.setVisibility(View.GONE);
                break;
        }
        return super.onTouchEvent(event);
    }
    /**
     * After the default back handling, BackScreen finishes the activity with the exit transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }
    private void BackScreen() {
        // Sets a static flag in EUGeneralHelper before finishing. Its effect lies outside this
        // class.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
