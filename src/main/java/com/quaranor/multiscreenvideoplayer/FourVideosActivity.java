/*
 * Plays four user-chosen videos at once, each in its own pane with its own play/pause button, seek
 * bar, time labels, mute toggle and add button, looping each video when it ends. onCreate binds
 * the four control sets and calls call..call_2, which wait for the first layout pass and then load
 * each pane's saved path from VideoPreference. Each onPrepared starts its pane, applies the mute
 * flag and starts a one-second tick Runnable that moves the seek bar. Add buttons record the pane
 * in AppHelper.fourResult and open GalleryView; onActivityResult saves the chosen path and
 * recreates the activity. Shared state lives in static AppHelper fields: mute flags, per-pane stop
 * flags and the slideshow toggle used by single taps.
 */
package com.quaranor.multiscreenvideoplayer;

import android.app.Activity;
import android.content.Context;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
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

/**
 * Covers deprecated APIs used below, such as Display.getWidth and getHeight in the scroll handler.
 */
@SuppressWarnings("deprecation")
public class FourVideosActivity extends Activity {

	/**
	 * All four add buttons use this one request code, so onActivityResult tells the panes apart by
	 * AppHelper.fourResult and not by the code.
	 */
	final static int  OPEN_MEDIA_PICKER =1;
	/**
	 * Tap routing in onSingleTapUp treats these as quadrants: videoView upper left, videoView_
	 * upper right, videoView_1 lower left, videoView_2 lower right.
	 */
	CustomVideoView videoView,videoView_,videoView_1,videoView_2;
	ImageView btpauseplay,btnAdd,operation_percent,operation_full,img_operation,mute;
	SeekBar seekBar1;
	TextView txtstart,txtend;
	/**
	 * Each player is null until its view reports prepared, which is why the mute handlers check
	 * for null before setting volume.
	 */
	MediaPlayer m,m_,m_1,m_2;
	int videowidth,videoheight,videowidth_,videoheight_,videowidth_1,videoheight_1,videowidth_2,videoheight_2;
	RelativeLayout bottomlayout,rel_ad_layout;
	/**
	 * Set in onCreate to the running instance and passed to the consent process in AdMobConsent.
	 */
	public static Activity four_video_activity;
	private float mBrightness = -1; // 0 ~ 1
	/**
	 * A value of -1 means the next volume slide reads the current stream volume as its base;
	 * ACTION_UP in onTouchEvent puts it back to -1.
	 */
	private int mVolume = -1;
	/**
	 * Filled in onCreate from STREAM_MUSIC and used as both the scale and the upper clamp for
	 * volume slides.
	 */
	private int mMaxVolume;
	AudioManager audio;
	Animation push_animation;
	FrameLayout volume_brightness_layout;
	GestureDetector gestureDetector;
	Typeface font_type,font_type_bold;
	
	
	/**
	 * Controls of the second pane; its volume/brightness overlay views are the ones
	 * onBrightnessSlide draws into.
	 */
	ImageView btnAdd_,operation_percent_,operation_full_,img_operation_,mute_;
	ImageView btpauseplay_;
	TextView txtstart_,txtend_;
	SeekBar seekBar1_;
	RelativeLayout bottomlayout_;
	FrameLayout volume_brightness_layout_;
	/**
	 * Brightness base for the current drag, -1 until the first slide reads it from the window;
	 * reset on ACTION_UP so each drag starts from the brightness in effect when it began.
	 */
	private float mBrightness_ = -1; // 0 ~ 1
	private int mVolume_ = -1;
	private int mMaxVolume_;
	
	
	/**
	 * Third pane controls; this pane has no overlay views of its own.
	 */
	ImageView btnAdd_1,mute_1;
	ImageView btpauseplay_1;
	TextView txtstart_1,txtend_1;
	SeekBar seekBar1_1;
	
	RelativeLayout bottomlayout_1;

	/**
	 * Fourth pane controls, wired the same way as the third.
	 */
	ImageView btnAdd_2,mute_2;
	ImageView btpauseplay_2;
	TextView txtstart_2,txtend_2;
	SeekBar seekBar1_2;

	RelativeLayout bottomlayout_2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the framework refuses it with
		// an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_four_videos);
		four_video_activity = this;
		
		
		// A single push animation instance is shared by every button's click feedback.
		push_animation = AnimationUtils.loadAnimation(FourVideosActivity.this,
				R.anim.button_push);
		
		// Typefaces come from asset paths held in AppHelper and are applied only to the start and
		// end time labels.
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
		
		// The mute flags are static, so when the activity recreates itself after a pick, each
		// pane's mute state and icon carry over.
		if(AppHelper.isaudioFourOne)
		{
			mute.setImageResource(R.mipmap.mute);	
		}
		else
		{
			mute.setImageResource(R.mipmap.unmute);
		}
		
		if(AppHelper.isaudioFourTwo)
		{
			mute_.setImageResource(R.mipmap.mute);	
		}
		else
		{
			mute_.setImageResource(R.mipmap.unmute);
		}
		
		if(AppHelper.isaudioFourThree)
		{
			mute_1.setImageResource(R.mipmap.mute);	
		}
		else
		{
			mute_1.setImageResource(R.mipmap.unmute);
		}

		if(AppHelper.isaudioFourFour)
		{
			mute_2.setImageResource(R.mipmap.mute);	
		}
		else
		{
			mute_2.setImageResource(R.mipmap.unmute);
		}
		
		
		
        // Each call registers a one-shot layout listener, so the video paths are set only after
        // this method returns and the containers are measured; the prepared listeners below are
        // therefore in place before any video can prepare.
        call();
        call_();
        call_1();
        call_2();
     
        
        videoView.setOnPreparedListener(new OnPreparedListener() {
 			@Override
 			public void onPrepared(MediaPlayer mp) {
 				// The player is kept in a field so the mute button can change its volume later.
 				m = mp;

 				// If the view is already playing when preparation is reported it is paused; only
 				// the start path records the size, clears this pane's stop flag and sets slideshow
 				// to 1, so the next single tap takes the slide_down branch.
 				if (videoView.isPlaying()) {
 					videoView.pause();

 				} else {

 					videowidth = mp.getVideoWidth();
 					videoheight = mp.getVideoHeight();
 					// here you can see width of video and height
 					AppHelper.slideshow = 1;

 					AppHelper.stopsongstop = 0;
 					videoView.start();

 				}

 				// setVolume(0,0) silences both channels and (1,1) gives full player volume; the
 				// flag may have been toggled before the player existed.
 				if(AppHelper.isaudioFourOne)
 				{
 				m.setVolume(0,0);	
 				}
 				else
 				{
 				m.setVolume(1,1);	
 				}
 				
 				

 				btpauseplay.setImageResource(R.mipmap.pause);
 				// Duration is in milliseconds, so seek bar progress and seekTo values are
 				// milliseconds too.
 				seekBar1.setMax(videoView.getDuration());
 				txtend.setText(getTimeForTrackFormat(videoView.getDuration(),
 						true));
 				// Starts this pane's tick chain; posting through the seek bar runs the Runnable on
 				// the UI thread after one second.
 				seekBar1.postDelayed(onEverySecond, 1000);

 			}
 		});
        
        
        
        videoView_.setOnPreparedListener(new OnPreparedListener() {
 			@Override
 			public void onPrepared(MediaPlayer mp1) {
 				// Same flow as the first pane, using isaudioFourTwo and stopsongstop2.
 				m_= mp1;

 				if (videoView_.isPlaying()) {
 					videoView_.pause();

 				} else {

 					videowidth_ = mp1.getVideoWidth();
 					videoheight_ = mp1.getVideoHeight();
 					// here you can see width of video and height
 					AppHelper.slideshow = 1;

 					AppHelper.stopsongstop2 = 0;
 					videoView_.start();

 				}

 				if(AppHelper.isaudioFourTwo)
 				{
 	 				m_.setVolume(0,0);	
 	 				}
 	 				else
 	 				{
 	 				m_.setVolume(1,1);	
 				}
 				
 				

 				btpauseplay_.setImageResource(R.mipmap.pause);
 				seekBar1_.setMax(videoView_.getDuration());
 				txtend_.setText(getTimeForTrackFormat(videoView_.getDuration(),
 						true));
 				seekBar1_.postDelayed(onEverySecond_, 1000);

 			}
 		});
        
        
        
        videoView_1.setOnPreparedListener(new OnPreparedListener() {
 			@Override
 			public void onPrepared(MediaPlayer mp2) {
 				// Same flow for the third pane, with isaudioFourThree and stopsongstop3.
 				m_1= mp2;

 				if (videoView_1.isPlaying()) {
 					videoView_1.pause();

 				} else {

 					videowidth_1 = mp2.getVideoWidth();
 					videoheight_1 = mp2.getVideoHeight();
 					// here you can see width of video and height
 					AppHelper.slideshow = 1;

 					AppHelper.stopsongstop3 = 0;
 					videoView_1.start();

 				}

 				if(AppHelper.isaudioFourThree)
 				{
 	 				m_1.setVolume(0,0);	
 	 				}
 	 				else
 	 				{
 	 				m_1.setVolume(1,1);	
 				}
 				
 				

 				btpauseplay_1.setImageResource(R.mipmap.pause);
 				seekBar1_1.setMax(videoView_1.getDuration());
 				txtend_1.setText(getTimeForTrackFormat(videoView_1.getDuration(),
 						true));
 				seekBar1_1.postDelayed(onEverySecond_1, 1000);

 			}
 		});
        
        
        
        videoView_2.setOnPreparedListener(new OnPreparedListener() {
 			@Override
 			public void onPrepared(MediaPlayer mp3) {
 				// Same flow for the fourth pane, with isaudioFourFour and stopsongstop4.
 				m_2= mp3;

 				if (videoView_2.isPlaying()) {
 					videoView_2.pause();

 				} else {

 					videowidth_2 = mp3.getVideoWidth();
 					videoheight_2 = mp3.getVideoHeight();
 					// here you can see width of video and height
 					AppHelper.slideshow = 1;

 					AppHelper.stopsongstop4 = 0;
 					videoView_2.start();

 				}

 				if(AppHelper.isaudioFourFour)
 				{
 					m_2.setVolume(0,0);	
 	 				}
 	 				else
 	 				{
 	 				m_2.setVolume(1,1);	
 				}
 				
 				

 				btpauseplay_2.setImageResource(R.mipmap.pause);
 				seekBar1_2.setMax(videoView_2.getDuration());
 				txtend_2.setText(getTimeForTrackFormat(videoView_2.getDuration(),
 						true));
 				seekBar1_2.postDelayed(onEverySecond_2, 1000);

 			}
 		});
        
        
        // Flips the shared mute flag and icon; the volume change is applied now only if the player
        // exists, otherwise onPrepared applies the flag when preparation finishes.
        mute.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
				v.startAnimation(push_animation);
		
				if(AppHelper.isaudioFourOne)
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
        
		// Mute toggle for the second pane, same rules as the first.
		mute_.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
		
				if(AppHelper.isaudioFourTwo)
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
		
		
		// Mute toggle for the third pane.
		mute_1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				
				if(AppHelper.isaudioFourThree)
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

		// Mute toggle for the fourth pane.
		mute_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);

				if(AppHelper.isaudioFourFour)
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
        
        
		// Records pane 1 in AppHelper.fourResult before opening the picker, because
		// onActivityResult has nothing else to tell which pane asked; maxSelection 1 matches
		// reading only index 0 of the result.
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);

				AppHelper.fourResult=1;
				Intent galleryIntent = new Intent(FourVideosActivity.this, GalleryView.class);
				galleryIntent.putExtra("title", "Select 1 media");
				galleryIntent.putExtra("mode",3);
				galleryIntent.putExtra("maxSelection",1);
				startActivityForResult(galleryIntent, OPEN_MEDIA_PICKER);
			}
		});
		
		// Same picker request tagged as pane 2.
		btnAdd_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);

				AppHelper.fourResult=2;
				Intent galleryIntent = new Intent(FourVideosActivity.this, GalleryView.class);
				galleryIntent.putExtra("title", "Select 1 media");
				galleryIntent.putExtra("mode",3);
				galleryIntent.putExtra("maxSelection",1);
				startActivityForResult(galleryIntent, OPEN_MEDIA_PICKER);
			}
		});
		
		// Same picker request tagged as pane 3.
		btnAdd_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);

				AppHelper.fourResult=3;
				Intent galleryIntent = new Intent(FourVideosActivity.this, GalleryView.class);
				galleryIntent.putExtra("title", "Select 1 media");
				galleryIntent.putExtra("mode",3);
				galleryIntent.putExtra("maxSelection",1);
				startActivityForResult(galleryIntent, OPEN_MEDIA_PICKER);
			}
		});
		
		// Same picker request tagged as pane 4.
		btnAdd_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(push_animation);

				AppHelper.fourResult=4;
				Intent galleryIntent = new Intent(FourVideosActivity.this, GalleryView.class);
				galleryIntent.putExtra("title", "Select 1 media");
				galleryIntent.putExtra("mode",3);
				galleryIntent.putExtra("maxSelection",1);
				startActivityForResult(galleryIntent, OPEN_MEDIA_PICKER);
			}
		});
		mMaxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
        // Only user drags seek; the tick's own setProgress calls arrive with fromUser false, so
        // they never feed back into seekTo.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
				if (fromUser && videoView.isShown())
					videoView.seekTo(progress);
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
			}

			public void onStopTrackingTouch(SeekBar seekbar) {
			}
		});
        
        // Seek handling for the second pane.
        seekBar1_.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
				if (fromUser && videoView_.isShown())
					videoView_.seekTo(progress);
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
			}

			public void onStopTrackingTouch(SeekBar seekbar) {
			}
		});
        
        
        // Seek handling for the third pane.
        seekBar1_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
				if (fromUser && videoView_1.isShown())
					videoView_1.seekTo(progress);
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
			}

			public void onStopTrackingTouch(SeekBar seekbar) {
			}
		});
        
        
        // Seek handling for the fourth pane.
        seekBar1_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekbar, int progress,
					boolean fromUser) {
				if (fromUser && videoView_2.isShown())
					videoView_2.seekTo(progress);
			}

			public void onStartTrackingTouch(SeekBar seekbar) {
			}

			public void onStopTrackingTouch(SeekBar seekbar) {
			}
		});
        
        // video touch
  		gestureDetector = new GestureDetector(this,
  				new GestureDetector.OnGestureListener() {

  					// Every callback of this listener returns false, so onTouchEvent never returns
  					// early and its ACTION_UP cleanup always runs.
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
  						// e1 is the down event of the drag and e2 the current one, so the distance
  						// measured is total travel since the drag began. Example: screen height
  						// 1920, start y 1500, current raw y 1020 gives percent 0.25 (upward is
  						// positive).
  						if (videoView.isShown()) {
  							float moldx, moldy, mNewy;
  							moldx = e1.getX();
  							moldy = e1.getY();
  							mNewy = e2.getRawY();
  							int intmnewy = (int) mNewy;
  							Display disp = getWindowManager()
  									.getDefaultDisplay();
  							int winwidth = disp.getWidth(); // Screen Width
  							int windowHeight = disp.getHeight(); // Screen height

  							// Right half of the screen adjusts brightness and left half adjusts
  							// volume; a start exactly on halfWidth matches neither.
  							int halfWidth = winwidth / 2;
  							// use for left slide and right slide check
  							if (moldx > halfWidth) {

  								Log.d("JMQ", "moldx1=" + moldx);
  								float percent = (moldy - intmnewy)
  										/ windowHeight;
  								onBrightnessSlide(percent);
  							}
  							if (moldx < halfWidth) {
  								float percent = (moldy - intmnewy)
  										/ windowHeight;
  								onVolumeSlide(percent);

  							}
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
  						
  						

  						// Tap coordinates come from the activity's touch event, so they are
  						// compared with the size of the first container only.
  						float X = e.getX();
  						float Y = e.getY();
  						RelativeLayout firstTile = findViewById(R.id.RelativeLayout);
  						int firstTileWidth = firstTile.getWidth();
  						int firstTileHeight = firstTile.getHeight();
  						// Taps are mapped to a pane by comparing them with the size of the
  						// container R.id.RelativeLayout. Example: if it measures 540x960, a tap at
  						// (700, 300) takes the second branch (videoView_). A tap exactly on x ==
  						// firstTileWidth or y == firstTileHeight matches no branch.
  						if(X < firstTileWidth && Y < firstTileHeight) {
  						// slideshow is one shared flag for all panes: 0 picks the slide_up
  						// animation and sets it to 1, otherwise slide_down is used and it returns
  						// to 0. In both branches the bar's visibility is simply flipped.
  						if (AppHelper.slideshow == 0) {
  							

  							
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_up);
				  					
				  					
				  					// The bar toggles only when this pane's video is shown, but
				  					// slideshow still changes, which affects the animation the
				  					// next tap on any pane uses.
				  					if (videoView.isShown()) {
				  						
				  						bottomlayout.startAnimation(myTransparentAnimation);
				  						if (bottomlayout.getVisibility() != View.VISIBLE) {
				  							bottomlayout.setVisibility(View.VISIBLE);

				  						} else {
				  							bottomlayout.setVisibility(View.GONE);
				  						}

				  					}
				  					AppHelper.slideshow = 1;

  							
  							// Show bottom layer
  						} else {

  							// hide bottom layer
  							if(AppHelper.unhidealllayout != 55) {  						
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_down);
				  					
				  					
				  					if (videoView.isShown()) {
				  						
				  						bottomlayout.startAnimation(myTransparentAnimation);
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

  						// Upper right quadrant, toggling the second pane's bar by the same rules.
  						if(X > firstTileWidth && Y < firstTileHeight) {
  						if (AppHelper.slideshow == 0) {
  							

  							
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_up);
				  					
				  					
				  					if (videoView_.isShown()) {
				  						
				  						bottomlayout_.startAnimation(myTransparentAnimation);
				  						if (bottomlayout_.getVisibility() != View.VISIBLE) {
				  							bottomlayout_.setVisibility(View.VISIBLE);

				  						} else {
				  						bottomlayout_.setVisibility(View.GONE);
				  						}

				  					}
				  					AppHelper.slideshow = 1;

  						
  							// Show bottom layer
  						} else {

  							// hide bottom layer
  							if(AppHelper.unhidealllayout != 55) {  						
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_down);
				  					
				  					
				  					if (videoView_.isShown()) {
				  						
				  						bottomlayout_.startAnimation(myTransparentAnimation);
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

  						// Lower left quadrant, toggling the third pane's bar.
  						if(X < firstTileWidth && Y > firstTileHeight) {
  						if (AppHelper.slideshow == 0) {
  							

  							
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_up);
				  					
				  					
				  					if (videoView_1.isShown()) {
				  						
				  						bottomlayout_1.startAnimation(myTransparentAnimation);
				  						if (bottomlayout_1.getVisibility() != View.VISIBLE) {
				  							bottomlayout_1.setVisibility(View.VISIBLE);

				  						} else {
				  						bottomlayout_1.setVisibility(View.GONE);
				  						}

				  					}
				  					
				  					AppHelper.slideshow = 1;

  							
  							// Show bottom layer
  						} else {

  							// hide bottom layer
  							if(AppHelper.unhidealllayout != 55) {  						
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_down);
				  					
				  					
				  					if (videoView_1.isShown()) {
				  						
				  						bottomlayout_1.startAnimation(myTransparentAnimation);
				  						if (bottomlayout_1.getVisibility() == View.VISIBLE) {
				  							bottomlayout_1.setVisibility(View.GONE);

				  						} else {
				  						bottomlayout_1.setVisibility(View.VISIBLE);
				  						}

				  					}
				  					
				  					AppHelper.slideshow = 0;

  							}

  						}

  						}

  						// Lower right quadrant, toggling the fourth pane's bar.
  						if(X > firstTileWidth && Y > firstTileHeight) {
  						if (AppHelper.slideshow == 0) {
  							

  							
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_up);
				  					
				  					
				  					if (videoView_2.isShown()) {
				  						
				  						bottomlayout_2.startAnimation(myTransparentAnimation);
				  						if (bottomlayout_2.getVisibility() != View.VISIBLE) {
				  							bottomlayout_2.setVisibility(View.VISIBLE);

				  						} else {
				  						bottomlayout_2.setVisibility(View.GONE);
				  						}

				  					}
				  					
				  					AppHelper.slideshow = 1;

  							
  							// Show bottom layer
  						} else {

  							// hide bottom layer
  							if(AppHelper.unhidealllayout != 55) {  						
  							Animation myTransparentAnimation = AnimationUtils
				  					.loadAnimation(FourVideosActivity.this,
				  							R.anim.slide_down);
				  					
				  					
				  					if (videoView_2.isShown()) {
				  						
				  						bottomlayout_2.startAnimation(myTransparentAnimation);
				  						if (bottomlayout_2.getVisibility() == View.VISIBLE) {
				  							bottomlayout_2.setVisibility(View.GONE);

				  						} else {
				  						bottomlayout_2.setVisibility(View.VISIBLE);
				  						}

				  					}
				  					
				  					AppHelper.slideshow = 0;

  							}

  						}

  						}
  						
  						// Returning false lets the tap event continue through onTouchEvent.
  						return false;
  					}
  				});

        
        
		btpauseplay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
try
{
	v.startAnimation(push_animation);
	
	if (videoView.isShown()) {

		  if (videoView.isPlaying()){
			   // Set before pausing so the tick loop stops instead of restarting this paused video
			   // from zero. Each pane has its own flag, so the tickers of the other panes go on.
			   AppHelper.stopsongstop=1;
			 
			   // The tick posted next finds the stop flag set and returns at once, so the seek bar
			   // stays at the paused position.
			   videoView.pause();
			   seekBar1.postDelayed(onEverySecond, 1000);
			   btpauseplay.setImageResource(R.mipmap.play);
			  
		  }
		  else {
			  // The flag is cleared before posting, so the new tick does not stop at its first
			  // check.
			  AppHelper.stopsongstop=0;
			 
			  videoView.start();
			  // Removing pending ticks before posting one keeps a single tick chain for this pane
			  // after resume.
			  seekBar1.removeCallbacks(onEverySecond);
			  seekBar1.postDelayed(onEverySecond, 1000);
              btpauseplay.setImageResource(R.mipmap.pause);
		  }
		
}
}
catch(Exception e)
{
	// The exception is caught and its text discarded, so a failure partway leaves whatever steps
	// already ran in place.
	e.toString();
}
}
			
		});
          
		// Play/pause for the second pane, using stopsongstop2 in the same order.
		btpauseplay_.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
try
{
	v.startAnimation(push_animation);
	
	if (videoView_.isShown()) {

		  if (videoView_.isPlaying()){
			   AppHelper.stopsongstop2=1;
			 
			   videoView_.pause();
			   seekBar1_.postDelayed(onEverySecond_, 1000);
			   btpauseplay_.setImageResource(R.mipmap.play);
			  
		  }
		  else {
			  AppHelper.stopsongstop2=0;
			 
			  videoView_.start();
			  seekBar1_.removeCallbacks(onEverySecond_);
			  seekBar1_.postDelayed(onEverySecond_, 1000);
              btpauseplay_.setImageResource(R.mipmap.pause);
		  }
		
}
}
catch(Exception e)
{
	e.toString();
}
}
			
		});

		
		// Play/pause for the third pane, using stopsongstop3.
		btpauseplay_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
try
{
	v.startAnimation(push_animation);
	
	if (videoView_1.isShown()) {

		  if (videoView_1.isPlaying()){
			   AppHelper.stopsongstop3=1;
			 
			   videoView_1.pause();
			   seekBar1_1.postDelayed(onEverySecond_1, 1000);
			   btpauseplay_1.setImageResource(R.mipmap.play);
			  
		  }
		  else {
			  AppHelper.stopsongstop3=0;
			 
			  videoView_1.start();
			  seekBar1_1.removeCallbacks(onEverySecond_1);
			  seekBar1_1.postDelayed(onEverySecond_1, 1000);
              btpauseplay_1.setImageResource(R.mipmap.pause);
		  }
		
}
}
catch(Exception e)
{
	e.toString();
}
}
			
		});

		
		// Play/pause for the fourth pane, using stopsongstop4.
		btpauseplay_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
					v.startAnimation(push_animation);
					
					if (videoView_2.isShown()) {

						  if (videoView_2.isPlaying()){
							   AppHelper.stopsongstop4=1;
							 
							   videoView_2.pause();
							   seekBar1_2.postDelayed(onEverySecond_2, 1000);
							   btpauseplay_2.setImageResource(R.mipmap.play);
							  
						  }
						  else {
							  AppHelper.stopsongstop4=0;
							 
							  videoView_2.start();
							  seekBar1_2.removeCallbacks(onEverySecond_2);
							  seekBar1_2.postDelayed(onEverySecond_2, 1000);
				              btpauseplay_2.setImageResource(R.mipmap.pause);
						  }
						
				}
				}
				catch(Exception e)
				{
					e.toString();
				}
			}
						
					});

		
	}
	
	@Override
	protected void onActivityResult( int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		
		// fourResult picks which pane's path is replaced; resultCode is not checked, and
		// Helper.activity names the picker screen that returned.
		if(AppHelper.fourResult==1)
		{
		if (requestCode == OPEN_MEDIA_PICKER) {
			// "Backpress" means the picker closed without a choice, so nothing is saved.
			if (!Helper.activity.equals("Backpress")) {
				if (Helper.activity.equals("GalleryView")) {
					// GalleryView returns its list in the "resultview" extra; a null intent or an
					// empty list would throw here.
					ArrayList<String> images = imageReturnedIntent.getStringArrayListExtra("resultview");
					AppHelper.filepath_1 = images.get(0);
					VideoPreference.setVideopath_1("VIDEO_PATH_1",
							AppHelper.filepath_1, FourVideosActivity.this);
					// Finishing and starting a new instance makes onCreate reload all four panes
					// from VideoPreference, picking up the new path.
					this.finish();
					startActivity(new Intent(FourVideosActivity.this,
							FourVideosActivity.class));

				} else if (Helper.activity.equals("OpenGalleryView")) {
					// OpenGalleryView leaves its choice in a static list instead of the result
					// intent.
					ArrayList<String> images = OpenGalleryView.imagesSelected;
					AppHelper.filepath_1 = images.get(0);
					
					VideoPreference.setVideopath_1("VIDEO_PATH_1",
							AppHelper.filepath_1, FourVideosActivity.this);
					this.finish();
					startActivity(new Intent(FourVideosActivity.this,
							FourVideosActivity.class));

				}
			}
		}
		}
		else if(AppHelper.fourResult==2)
		{
			// Pane 2 branch, saving under VIDEO_PATH_2.
			if (requestCode == OPEN_MEDIA_PICKER) {
				if (!Helper.activity.equals("Backpress")) {
					if (Helper.activity.equals("GalleryView")) {
						ArrayList<String> images = imageReturnedIntent.getStringArrayListExtra("resultview");
						AppHelper.filepath_2 = images.get(0);
						VideoPreference.setVideopath_2("VIDEO_PATH_2",
								AppHelper.filepath_2, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					} else if (Helper.activity.equals("OpenGalleryView")) {
						ArrayList<String> images = OpenGalleryView.imagesSelected;
						AppHelper.filepath_2 = images.get(0);
						
						VideoPreference.setVideopath_2("VIDEO_PATH_2",
								AppHelper.filepath_2, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					}
				}
			}
			}
		else if(AppHelper.fourResult==3)
		{
			// Pane 3 branch, saving under VIDEO_PATH_3.
			if (requestCode == OPEN_MEDIA_PICKER) {
				if (!Helper.activity.equals("Backpress")) {
					if (Helper.activity.equals("GalleryView")) {
						ArrayList<String> images = imageReturnedIntent.getStringArrayListExtra("resultview");
						AppHelper.filepath_3 = images.get(0);
						VideoPreference.setVideopath_3("VIDEO_PATH_3",
								AppHelper.filepath_3, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					} else if (Helper.activity.equals("OpenGalleryView")) {
						ArrayList<String> images = OpenGalleryView.imagesSelected;
						AppHelper.filepath_3 = images.get(0);
						
						VideoPreference.setVideopath_3("VIDEO_PATH_3",
								AppHelper.filepath_3, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					}
				}
			}
			}
		else if(AppHelper.fourResult==4)
		{
			// Pane 4 branch, saving under VIDEO_PATH_4.
			if (requestCode == OPEN_MEDIA_PICKER) {
				if (!Helper.activity.equals("Backpress")) {
					if (Helper.activity.equals("GalleryView")) {
						ArrayList<String> images = imageReturnedIntent.getStringArrayListExtra("resultview");
						AppHelper.filepath_4 = images.get(0);
						VideoPreference.setVideopath_4("VIDEO_PATH_4",
								AppHelper.filepath_4, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					} else if (Helper.activity.equals("OpenGalleryView")) {
						ArrayList<String> images = OpenGalleryView.imagesSelected;
						AppHelper.filepath_4 = images.get(0);
						
						VideoPreference.setVideopath_4("VIDEO_PATH_4",
								AppHelper.filepath_4, FourVideosActivity.this);
						this.finish();
						startActivity(new Intent(FourVideosActivity.this,
								FourVideosActivity.class));

					}
				}
			}
			}
		
		
	}
	
	private Runnable onEverySecond = new Runnable() {
		public void run() {
			// stopsongstop is this pane's flag (stopsongstop2 to 4 are the others'). While it is 1,
			// the tick loop ends here without reposting. This keeps a paused video from being taken for finished and
			// restarted by the else branch below.
			if(AppHelper.stopsongstop==1) return;
			
			// Progress and label are updated only while the view is shown; both are in
			// milliseconds.
			if (seekBar1 != null&&videoView.isShown() ) {
				seekBar1.setProgress(videoView.getCurrentPosition());
				txtstart.setText(getTimeForTrackFormat(videoView.getCurrentPosition(), true));
			}

			// A view that is not playing while the stop flag is 0 is taken as ended and restarted
			// from zero, so each pane loops.
			if (videoView.isPlaying()) {
				seekBar1.postDelayed(onEverySecond, 1000);
			} else {
				// restart from the beginning once playback has ended
				videoView.seekTo(0);
				videoView.start();
				seekBar1.postDelayed(onEverySecond, 1000);
			}
		}
	};

	private Runnable onEverySecond_ = new Runnable() {
		public void run() {
			// Tick for the second pane, stopped by stopsongstop2.
			if(AppHelper.stopsongstop2==1) return;
			
			if (seekBar1_ != null&&videoView_.isShown() ) {
				seekBar1_.setProgress(videoView_.getCurrentPosition());
				txtstart_.setText(getTimeForTrackFormat(videoView_.getCurrentPosition(), true));
			}

			if (videoView_.isPlaying()) {
				seekBar1_.postDelayed(onEverySecond_, 1000);
			} else {
				// restart from the beginning once playback has ended
				videoView_.seekTo(0);
				videoView_.start();
				seekBar1_.postDelayed(onEverySecond_, 1000);
			}
		}
	};

	private Runnable onEverySecond_1 = new Runnable() {
		public void run() {
			// Tick for the third pane, stopped by stopsongstop3.
			if(AppHelper.stopsongstop3==1) return;
			
			if (seekBar1_1 != null&&videoView_1.isShown() ) {
				seekBar1_1.setProgress(videoView_1.getCurrentPosition());
				txtstart_1.setText(getTimeForTrackFormat(videoView_1.getCurrentPosition(), true));
			}

			if (videoView_1.isPlaying()) {
				seekBar1_1.postDelayed(onEverySecond_1, 1000);
			} else {
				// restart from the beginning once playback has ended
				videoView_1.seekTo(0);
				videoView_1.start();
				seekBar1_1.postDelayed(onEverySecond_1, 1000);
			}
		}
	};

	private Runnable onEverySecond_2 = new Runnable() {
		public void run() {
			// Tick for the fourth pane, stopped by stopsongstop4.
			if(AppHelper.stopsongstop4==1) return;
			
			if (seekBar1_2 != null&&videoView_2.isShown() ) {
				seekBar1_2.setProgress(videoView_2.getCurrentPosition());
				txtstart_2.setText(getTimeForTrackFormat(videoView_2.getCurrentPosition(), true));
			}

			if (videoView_2.isPlaying()) {
				seekBar1_2.postDelayed(onEverySecond_2, 1000);
			} else {
				// restart from the beginning once playback has ended
				videoView_2.seekTo(0);
				videoView_2.start();
				seekBar1_2.postDelayed(onEverySecond_2, 1000);
			}
		}
	};

	/**
	 * Splits milliseconds into hours, minutes and seconds by integer division and pads each part
	 * below 10 with a zero. Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2, seconds 3725 %
	 * 60 = 5, so "01:02:05". includeHours does not change the result; hours are always printed and
	 * not wrapped, so 100 hours print as "100:...".
	 */
	public static String getTimeForTrackFormat(int timeInMilliSeconds,
			boolean includeHours) {
		String finalTimerString = "";
		String hoursString = "";
		String minutesString = "";
		String secondsString = "";

		// Convert total duration into time
		int hours = timeInMilliSeconds / (1000 * 60 * 60);
		int minutes = (timeInMilliSeconds / (1000 * 60)) % 60;
		int seconds = (timeInMilliSeconds / 1000) % 60;

		// Prepend 0 to each part if it is one digit
		hoursString = String.valueOf(hours);

		minutesString = String.valueOf(minutes);

		secondsString = String.valueOf(seconds);
		if (hours < 10) {
			hoursString = "0" + hours;

		}
		if (minutes < 10) {

			minutesString = "0" + minutes;

		}
		if (seconds < 10) {

			secondsString = "0" + seconds;

		}

		finalTimerString = hoursString + ":" + minutesString + ":"
				+secondsString;

		return finalTimerString;
	}
	
	
	
	private void onBrightnessSlide(float percent) { // Brightness setting
		// The window's screenBrightness is negative when it follows the system setting, so the
		// first slide of a drag starts from 0.5 in that case; values between 0 and 0.01 are raised
		// to 0.01.
		if (mBrightness_ < 0) {
			mBrightness_ = getWindow().getAttributes().screenBrightness;
			if (mBrightness_ <= 0.00f)
				mBrightness_ = 0.50f;
			if (mBrightness_ < 0.01f)
				mBrightness_ = 0.01f;

		}
		// The brightness overlay is drawn in the second pane's indicator views.
		volume_brightness_layout_.setVisibility(View.VISIBLE);
		img_operation_.setVisibility(View.VISIBLE);
		img_operation_.setImageResource(R.mipmap.brightness);
		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		// Example: base 0.5 and percent 0.25 give 0.75; results are clamped to 0..1 before being
		// applied to the window.
		lpa.screenBrightness = mBrightness_ + percent;
		if (lpa.screenBrightness > 1.0f)
			lpa.screenBrightness = 1.0f;
		else if (lpa.screenBrightness < 0.0f)
			lpa.screenBrightness = 0.0f;
		getWindow().setAttributes(lpa);
		ViewGroup.LayoutParams lp = operation_percent_.getLayoutParams();
		// The filled bar height is the full bar height times the brightness, so 0.75 of a 200 px
		// bar is 150 px.
		lp.height = (int) (findViewById(R.id.operation_full)
				.getLayoutParams().height * lpa.screenBrightness);
		operation_percent_.setLayoutParams(lp);

	}

	private void onVolumeSlide(float percent) { // Volume setting
		// Without braces only the stream volume read is guarded by this check; every following
		// step runs on each scroll event.
		if (mVolume == -1)
		
			mVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume < 0)
				mVolume = 0;

			volume_brightness_layout.setVisibility(View.VISIBLE);
			img_operation.setVisibility(View.VISIBLE);
			img_operation.setImageResource(R.mipmap.volume);
			// Example: max 15, base 5 and percent 0.25 give (int) 3.75 + 5 = 8, then clamped to
			// 0..max.
			int index = (int) (percent * mMaxVolume) + mVolume;
			if (index > mMaxVolume)
				index = mMaxVolume;
			else if (index < 0)
				index = 0;
			// Flags of 0 change the music stream without showing the system volume UI.
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);	// Change volume values
			ViewGroup.LayoutParams lp = operation_percent.getLayoutParams();
			// Integer arithmetic: a 200 px bar at volume 8 of 15 gets 1600 / 15 = 106 px.
			lp.height = findViewById(R.id.operation_full)
					.getLayoutParams().height
					* index / mMaxVolume;
			operation_percent.setLayoutParams(lp);
		
	}
	
	
	
	public void call() {
		// Measures the first pane's container; its size is also what onSingleTapUp uses to split
		// taps into quadrants.
		final RelativeLayout parent = findViewById(R.id.RelativeLayout);
		ViewTreeObserver o = parent.getViewTreeObserver();

		o.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// Removing the listener on its first call keeps the video from being loaded again
				// on later layout passes.
				parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int w = parent.getMeasuredWidth();
				int h = parent.getMeasuredHeight();

				// The measured container size is handed to the custom view before the path is set.
				videoView.setFixedVideoSize(w, h);
				String mVideoURL = VideoPreference.getVideopath_1("VIDEO_PATH_1",
						FourVideosActivity.this);
				videoView.setVideoPath(mVideoURL);
				// Clearing the stop flag lets the tick chain started by onPrepared keep running.
				AppHelper.stopsongstop=0;
				
				

			}
		});

	}
	
	
	
	public void call_() {
		// Same one-shot load for the second pane, from VIDEO_PATH_2.
		final RelativeLayout parent = findViewById(R.id.RelativeLayout_);
		ViewTreeObserver o = parent.getViewTreeObserver();

		o.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int w = parent.getMeasuredWidth();
				int h = parent.getMeasuredHeight();

				videoView_.setFixedVideoSize(w, h);
				String mVideoURL = VideoPreference.getVideopath_2("VIDEO_PATH_2",
						FourVideosActivity.this);
				videoView_.setVideoPath(mVideoURL);
				AppHelper.stopsongstop2=0;
				
				

			}
		});

	}
	
	
	public void call_1() {
		// Same one-shot load for the third pane, from VIDEO_PATH_3.
		final RelativeLayout parent = findViewById(R.id.RelativeLayout_1);
		ViewTreeObserver o = parent.getViewTreeObserver();

		o.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int w = parent.getMeasuredWidth();
				int h = parent.getMeasuredHeight();

				videoView_1.setFixedVideoSize(w, h);
				
				String mVideoURL = VideoPreference.getVideopath_3("VIDEO_PATH_3",
						FourVideosActivity.this);
				videoView_1.setVideoPath(mVideoURL);
				AppHelper.stopsongstop3=0;

			}

		});

	}
	
	
	public void call_2() {
		// Same one-shot load for the fourth pane, from VIDEO_PATH_4.
		final RelativeLayout parent = findViewById(R.id.RelativeLayout_2);
		ViewTreeObserver o = parent.getViewTreeObserver();

		o.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int w = parent.getMeasuredWidth();
				int h = parent.getMeasuredHeight();

				videoView_2.setFixedVideoSize(w, h);

				String mVideoURL = VideoPreference.getVideopath_4("VIDEO_PATH_4",
						FourVideosActivity.this);
				videoView_2.setVideoPath(mVideoURL);
				AppHelper.stopsongstop4=0;

			}

		});

	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event))
			return true;

		// 处理手势结束
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// End of a drag: both sentinels go back to -1 so the next drag rereads the current volume
		// and brightness, and both overlays are hidden.
		case MotionEvent.ACTION_UP:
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
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs each time the activity comes to the front, so the ad layout state is reapplied
		// after returning from the picker.
		AdMobConsent();
	}
	
	
	private void AdMobConsent() {
        // The stored REMOVE_ADS value is read, and the result is not used.
        FastSave.getInstance().getBoolean("REMOVE_ADS");

        // ad loading is switched off, so the ad layout is always hidden
        if (1 == 0) {
            // Inside this block, an online EEA user with consent loads ads, one without consent
            // goes through the consent process, non-EEA users load ads, and offline devices get
            // the ad layout hidden.
            if (EUGeneralClass.isOnline(this)) {
                boolean ConsentChange = FastSave.getInstance().getBoolean("EEA_USER");
                if (ConsentChange) {
                    boolean ConsentSet = FastSave.getInstance().getBoolean("ADS_CONSENT_SET");
                    if (ConsentSet) {
                        LoadAd();
                    } else {
                        EUGeneralClass.DoConsentProcess(FourVideosActivity.this, four_video_activity);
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
	
	
	/**
	 * Banner request and view, filled in by LoadAd.
	 */
	AdRequest banner_adRequest;
	AdView ad_mob_banner_view;

    /*Load Ads*/
    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // "npa" set to "1" is the AdMob extra asking for non-personalized ads; it is attached
            // only when SHOW_NON_PERSONALIZE_ADS is stored as true.
            extras.putString("npa", "1");

            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                banner_adRequest = new AdRequest.Builder().build();
            }

            ad_mob_banner_view = findViewById(R.id.banner_ad);
            ad_mob_banner_view.loadAd(banner_adRequest);
        } catch (Exception e) {
            // Any failure, such as a missing banner view, is only printed, and the screen carries
            // on without an ad.
            e.printStackTrace();
        }
    }



	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// BackScreen finishes this activity after the default back handling has run.
		BackScreen();
	}
	
	private void BackScreen() {
		finish();
	}
}
