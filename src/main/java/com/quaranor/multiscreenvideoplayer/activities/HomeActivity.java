/*
 * Lets the user pick one, two or four videos and opens the matching player screen, while showing
 * ads around it. Each tile records the video count in selectionType, actionname and actionvalue,
 * then starts GalleryVideosActivity for a result. onActivityResult uses selectionType, plus the
 * screen name in AppHelper.activity, to read the chosen paths either from the result intent or
 * from OpenGalleryActivity.imagesSelected. It copies them into AppHelper and VideoPreference
 * before starting the player. Each onResume checks FastSave flags and connectivity to load a
 * native ad and an interstitial, or hides the ad area. Back press shows the interstitial when
 * allowed and then finishes.
 */
package com.quaranor.multiscreenvideoplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quaranor.multiscreenvideoplayer.AppConstants;
import com.quaranor.multiscreenvideoplayer.EUGeneralClass;
import com.quaranor.multiscreenvideoplayer.EUGeneralHelper;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import java.util.ArrayList;

//A home screen is a main screen for an app, where user can see some options and can feel comfortable with app

public class HomeActivity extends AppCompatActivity {
    /**
     * Set to the current instance in onCreate so other code can reach this screen through a static
     * field; each new instance overwrites it.
     */
    public static Activity home_activity;

    //Relative layout for Single video
    RelativeLayout single_video;
    //Relative layout for Double video
    RelativeLayout double_video;
    //Relative layout for Four video
    RelativeLayout four_video;

    /**
     * Looked up only inside HideViews, so it stays null until the ad area is hidden once.
     */
    RelativeLayout rel_native_ad;

    //Animation used for all Buttons of this screen
    Animation push_animation;

    //Textview for add/title
    TextView title1;
    //Textview for Single video title
    //Textview for Double video title
    //Textview for Four video title
    TextView textsingle, textdouble, textfour;

    //Font type for Textview controls
    Typeface font_type;
    //Font type with bold for Textview controls
    Typeface font_type_bold;

    /**
     * Records which picker request is pending: 1 for single, 2 for double, 3 for four. A tile
     * click sets it just before launching the picker, and onActivityResult switches on it instead
     * of on the result intent.
     */
    int selectionType = 0;

    /**
     * Request code for every picker launch; each branch of onActivityResult compares it.
     */
    static final int OPEN_MEDIA_PICKER = 1;
    /**
     * "front" after a tile tap and "back" after a back press; ShowAdMobInterstitialAd picks its
     * fallback action from this value.
     */
    String actionname;
    /**
     * Video count of the last tapped tile (1, 2 or 4), reused to rebuild the picker title and
     * maxSelection.
     */
    int actionvalue;
    /**
     * Set to 1, 2 or 3 when a player screen opens and reset to 0 on back press.
     */
    int click;
    /**
     * Result intent of the last double or four selection, stored before the "Back" check.
     */
    Intent resultData;
    /**
     * Loaded interstitial. It is null until a load succeeds, after a failed load, and once the ad
     * has been shown or failed to show.
     */
    InterstitialAd ad_mob_interstitial;
    /**
     * The native ad currently displayed, kept so onPause and onDestroy can destroy it.
     */
    NativeAd ad_mob_native_ad;
    AdRequest native_ad_request;
    AdRequest interstitial_adRequest;


    /**
     * Loads the push animation and the two asset fonts, binds the three tiles and their labels,
     * and wires one click listener per tile. Only the regular font is applied here; the bold one
     * is loaded but not set on any view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Transition effects for an activity
        AppConstants.overridePendingTransitionEnter(HomeActivity.this);
        //Set Activity Layout file
        setContentView(R.layout.activity_home);

        //Creating an animation object for button click
        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
        //Apply font type to Textview controls
        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);
        //Apply font type with bold to Textview controls
        font_type_bold = Typeface.createFromAsset(getAssets(), AppHelper.font_path_bold);

        //Declare an activity object and initialize with current activity
        home_activity = HomeActivity.this;

        //Assign the controls
        single_video = findViewById(R.id.btn_single);
        double_video = findViewById(R.id.btn_double);
        four_video = findViewById(R.id.btn_four);

        title1 = findViewById(R.id.title1);
        textsingle = findViewById(R.id.text1);
        textdouble = findViewById(R.id.text2);
        textfour = findViewById(R.id.text3);
        //Applying font type to Textview controls
        title1.setTypeface(font_type);
        textsingle.setTypeface(font_type);
        textdouble.setTypeface(font_type);
        textfour.setTypeface(font_type);

        //Applying Click event to Open Single Video Screen button
        single_video.setOnClickListener(new View.OnClickListener() {
            // Records the single-video request: actionname "front", actionvalue 1 and
            // selectionType 1, and clears EUGeneralHelper.is_ad_closed before the picker opens.
            public void onClick(View v) {
                //On button click will apply animation
                v.startAnimation(push_animation);
                actionname = "front";
                actionvalue = 1;

                Log.e("Permission:", "Permission Granted!");
                EUGeneralHelper.is_ad_closed = false;
                selectionType = 1;


                // Opens the picker in mode 3 with maxSelection equal to the count, and a title
                // that spells the same count. The answer comes back through onActivityResult under
                // OPEN_MEDIA_PICKER.
                Intent intent = new Intent(HomeActivity.this, GalleryVideosActivity.class);
                intent.putExtra("title", "Select 1 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 1);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });

        //Applying Click event to Open Double Video Screen button
        double_video.setOnClickListener(new View.OnClickListener() {
            // Same flow for two videos: actionvalue 2, selectionType 2, and a picker limited to
            // two items.
            public void onClick(View v) {
                //On button click will apply animation
                v.startAnimation(push_animation);
                actionname = "front";
                actionvalue = 2;

                Log.e("Permission:", "Permission Granted!");
                EUGeneralHelper.is_ad_closed = false;
                selectionType = 2;


                Intent intent = new Intent(HomeActivity.this, GalleryVideosActivity.class);
                intent.putExtra("title", "Select 2 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 2);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            }
        });


        //Applying Click event to Open Four Video Screen button
        four_video.setOnClickListener(new View.OnClickListener() {
            // Four videos use selectionType 3 while actionvalue and maxSelection are 4. The switch
            // in onActivityResult keys on 3 for this case.
            public void onClick(View v) {
                //On button click will apply animation
                v.startAnimation(push_animation);
                actionname = "front";
                actionvalue = 4;

                Log.e("Permission:", "Permission Granted!");
                EUGeneralHelper.is_ad_closed = false;
                selectionType = 3;


                Intent intent = new Intent(HomeActivity.this, GalleryVideosActivity.class);
                intent.putExtra("title", "Select 4 media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", 4);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);

            }
        });


    }

    /**
     * Branches on selectionType from the last tile tap. AppHelper.activity names the screen that
     * produced the result: "Back" means nothing was chosen, "GalleryVideosActivity" puts paths in
     * the "result" extra, and "OpenGalleryActivity" leaves them in its static imagesSelected list.
     * Any exception is caught below, so no player opens. Examples are a null intent, or a list
     * shorter than the count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (selectionType) {
                case 1: {
                    // In the single case, the request code and the "Back" check are combined in
                    // one condition. An unmatched screen name falls through without opening
                    // anything.
                    if (requestCode == OPEN_MEDIA_PICKER && !AppHelper.activity.equals("Back")) {
                        if (AppHelper.activity.equals("GalleryVideosActivity")) {
                            // The first entry of the "result" list becomes the path. It is also
                            // saved under "VIDEO_PATH" so the choice persists beyond the static
                            // field.
                            AppHelper.file_path = data.getStringArrayListExtra("result").get(0);
                            VideoPreference.setVideopath("VIDEO_PATH", AppHelper.file_path, HomeActivity.this);
                            SingleVideoScreen();
                        } else if (AppHelper.activity.equals("OpenGalleryActivity")) {
                            // Same single path, read from OpenGalleryActivity's static list
                            // instead of the intent.
                            AppHelper.file_path = OpenGalleryActivity.imagesSelected.get(0);
                            VideoPreference.setVideopath("VIDEO_PATH", AppHelper.file_path, HomeActivity.this);
                            SingleVideoScreen();
                        }
                    }
                }
                break;
                case 2: {
                    if (requestCode == OPEN_MEDIA_PICKER) {
                        // The intent is kept in resultData before the "Back" check, so it is
                        // replaced even when the user backed out.
                        resultData = data;
                        if (!AppHelper.activity.equals("Back")) {
                            if (AppHelper.activity.equals("GalleryVideosActivity")) {
                                // Entries 0 and 1 go to file_path1 and file_path2 and to keys
                                // VIDEO_PATH1 and VIDEO_PATH2. A one-entry list throws at get(1);
                                // the catch below absorbs it, and no screen opens.
                                ArrayList<String> files = resultData.getStringArrayListExtra("result");
                                AppHelper.file_path1 = files.get(0);
                                AppHelper.file_path2 = files.get(1);

                                VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.file_path1, HomeActivity.this);
                                VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.file_path2, HomeActivity.this);

                                TwoVideoScreen();
                            } else if (AppHelper.activity.equals("OpenGalleryActivity")) {
                                // The same two paths, taken from the static list when the
                                // selection came from OpenGalleryActivity.
                                AppHelper.file_path1 = OpenGalleryActivity.imagesSelected.get(0);
                                AppHelper.file_path2 = OpenGalleryActivity.imagesSelected.get(1);

                                VideoPreference.setVideopath1("VIDEO_PATH1", AppHelper.file_path1, HomeActivity.this);
                                VideoPreference.setVideopath2("VIDEO_PATH2", AppHelper.file_path2, HomeActivity.this);

                                TwoVideoScreen();
                            }
                        }
                    }
                }
                break;
                case 3: {
                    if (requestCode == OPEN_MEDIA_PICKER) {
                        resultData = data;
                        if (!AppHelper.activity.equals("Back")) {
                            if (AppHelper.activity.equals("GalleryVideosActivity")) {
                                // Entries 0 to 3 map in order to file_path_1 through file_path_4
                                // and keys VIDEO_PATH_1 through VIDEO_PATH_4. Fewer than four
                                // entries throws before any preference is written.
                                ArrayList<String> files = resultData.getStringArrayListExtra("result");
                                AppHelper.file_path_1 = files.get(0);
                                AppHelper.file_path_2 = files.get(1);
                                AppHelper.file_path_3 = files.get(2);
                                AppHelper.file_path_4 = files.get(3);

                                VideoPreference.setVideopath_1("VIDEO_PATH_1", AppHelper.file_path_1, HomeActivity.this);
                                VideoPreference.setVideopath_2("VIDEO_PATH_2", AppHelper.file_path_2, HomeActivity.this);
                                VideoPreference.setVideopath_3("VIDEO_PATH_3", AppHelper.file_path_3, HomeActivity.this);
                                VideoPreference.setVideopath_4("VIDEO_PATH_4", AppHelper.file_path_4, HomeActivity.this);

                                FourVideoScreen();
                            } else if (AppHelper.activity.equals("OpenGalleryActivity")) {
                                // The same four paths, read from
                                // OpenGalleryActivity.imagesSelected instead of the intent.
                                AppHelper.file_path_1 = OpenGalleryActivity.imagesSelected.get(0);
                                AppHelper.file_path_2 = OpenGalleryActivity.imagesSelected.get(1);
                                AppHelper.file_path_3 = OpenGalleryActivity.imagesSelected.get(2);
                                AppHelper.file_path_4 = OpenGalleryActivity.imagesSelected.get(3);

                                VideoPreference.setVideopath_1("VIDEO_PATH_1", AppHelper.file_path_1, HomeActivity.this);
                                VideoPreference.setVideopath_2("VIDEO_PATH_2", AppHelper.file_path_2, HomeActivity.this);
                                VideoPreference.setVideopath_3("VIDEO_PATH_3", AppHelper.file_path_3, HomeActivity.this);
                                VideoPreference.setVideopath_4("VIDEO_PATH_4", AppHelper.file_path_4, HomeActivity.this);

                                FourVideoScreen();
                            }
                        }
                    }
                }
                break;
            }
        } catch (Exception e) {
            // The failure is only printed; the user stays on this screen with no message.
            e.printStackTrace();
        }
    }


    /**
     * The three wrappers set click to 1, 2 or 3 and then start the matching player activity.
     */
    private void SingleVideoScreen() {
        click = 1;
        SingleScreen();
    }

    private void TwoVideoScreen() {
        click = 2;
        DoubleVideoScreen();

    }

    private void FourVideoScreen() {
        click = 3;
        FourVideosScreen();
    }


    /**
     * Runs the ad gate on every resume, so returning from the picker or a player requests fresh
     * ads. This pairs with onPause, which destroys the native ad.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AdMobConsent();
    }

    /**
     * Ads load only when REMOVE_ADS is false (its default) and the device is online. Either
     * failing check hides the ad area instead.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(HomeActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Second gate: GOOGLE_PLAY_STORE_USERS_ONLY must be true, and it defaults to false, so with
     * the flag unset both ads are skipped and the area hidden. When it is true, native and
     * interstitial loads start together.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", false)) {
            LoadAdMobNativeAd();
            LoadAdMobInterstitialAd();
        } else {
            HideViews();
        }
    }

    /**
     * Sets the ad container to GONE; no code in this class makes it visible again.
     */
    private void HideViews() {

        rel_native_ad = findViewById(R.id.ad_layout);

        rel_native_ad.setVisibility(View.GONE);
    }

    //Loading Google Admob Native ad. This ad will show at bottom of screen as an advertisement
    private void LoadAdMobNativeAd() {
        // The loader is keyed with the native unit id from EUGeneralHelper; the listener below
        // runs once an ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(HomeActivity.this, EUGeneralHelper.ad_mob_native_ad_id);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Inflates a fresh NativeAdView, fills it, and then clears the frame before adding
                // the view. A reload after resume therefore replaces the old ad instead of
                // stacking a second one.
                FrameLayout frameLayout =
                        findViewById(R.id.native_ad_layout);

                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.layout_native_ad, null);


                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged, and the frame stays empty.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();


        // A new request is built on each load; the field only keeps the latest one.
        native_ad_request = new AdRequest.Builder().build();
        adLoader.loadAd(native_ad_request);
    }

    //Populating Google Admob Native ad controls.
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Keeps the ad in a field so onPause and onDestroy can release it.
        ad_mob_native_ad = nativeAd;

        // Set other ad assets.
        View ad_icon = adView.findViewById(R.id.ad_app_icon);
        View ad_headline = adView.findViewById(R.id.ad_headline);
        View ad_body = adView.findViewById(R.id.ad_body);
        View ad_stars = adView.findViewById(R.id.ad_stars);
        View ad_price = adView.findViewById(R.id.ad_price);
        View ad_store = adView.findViewById(R.id.ad_store);
        View ad_advertiser = adView.findViewById(R.id.ad_advertiser);
        View ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);


        // Registers each asset view with the NativeAdView so the SDK knows which view shows which
        // asset and can track clicks on them.
        adView.setIconView(ad_icon);
        adView.setHeadlineView(ad_headline);
        adView.setBodyView(ad_body);
        adView.setStarRatingView(ad_stars);
        adView.setPriceView(ad_price);
        adView.setStoreView(ad_store);
        adView.setAdvertiserView(ad_advertiser);
        adView.setCallToActionView(ad_call_to_action);

        MediaView media_view = adView.findViewById(R.id.ad_media);
        adView.setMediaView(media_view);


        ((TextView) ad_headline).setText(nativeAd.getHeadline());
        ((TextView) ad_body).setText(nativeAd.getBody());
        ((Button) ad_call_to_action).setText(nativeAd.getCallToAction());


        // A null icon hides its view with GONE. Null price, store, rating and advertiser use
        // INVISIBLE, which keeps their space in the layout.
        if (nativeAd.getIcon() == null) {
            ad_icon.setVisibility(View.GONE);
        } else {
            ((ImageView) ad_icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            ad_icon.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            ad_price.setVisibility(View.INVISIBLE);
        } else {
            ad_price.setVisibility(View.VISIBLE);
            ((TextView) ad_price).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            ad_store.setVisibility(View.INVISIBLE);
        } else {
            ad_store.setVisibility(View.VISIBLE);
            ((TextView) ad_store).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            ad_stars.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) ad_stars).setRating(nativeAd.getStarRating().floatValue());
            ad_stars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            ad_advertiser.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) ad_advertiser).setText(nativeAd.getAdvertiser());
            ad_advertiser.setVisibility(View.VISIBLE);
        }


        // These fixed settings override the per-asset choices above. Body, store and price are
        // always hidden, while stars and advertiser are always shown, even when that asset was
        // null.
        ad_body.setVisibility(View.GONE);
        ad_stars.setVisibility(View.VISIBLE);
        ad_advertiser.setVisibility(View.VISIBLE);
        ad_store.setVisibility(View.GONE);
        ad_price.setVisibility(View.GONE);

        // Binding the ad comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    //Destroying a native ad view
    @Override
    protected void onDestroy() {
        // Releases the native ad if one was ever loaded.
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
        }
    }

    //Destroying a native ad view when app was paused
    @Override
    protected void onPause() {
        super.onPause();
        // The native ad is destroyed on every pause, and its view goes with it. onResume
        // requests a new one.
        if (ad_mob_native_ad != null) {
            ad_mob_native_ad.destroy();
            ((FrameLayout) findViewById(R.id.native_ad_layout)).removeAllViews();
        }
    }

    //Loading Google Admob Interstitial ad. This ad will show in middle of screen.
    private void LoadAdMobInterstitialAd() {
        // The load is asynchronous: the callback later stores the ad or null, and only errors
        // thrown while starting the load reach this catch.
        try {
            interstitial_adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(HomeActivity.this, EUGeneralHelper.ad_mob_interstitial_ad_id, interstitial_adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Replaces any earlier ad, since each resume starts a new load.
                            ad_mob_interstitial = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            ad_mob_interstitial = null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from onBackPressed in this class, so actionname is "back" here. It shows the
     * interstitial when one is loaded and the process lifecycle is at least STARTED. Otherwise it
     * performs the action named by actionname: "front" reopens the picker with actionvalue, and
     * "back" closes this screen.
     */
    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                DisplayInterstitialAd();
            } else {
                // For "front" with actionvalue 2, this rebuilds the picker as "Select 2 media"
                // with maxSelection 2, matching the tile launch.
                if (actionname.equals("front")) {
                    Intent intent = new Intent(HomeActivity.this, GalleryVideosActivity.class);
                    intent.putExtra("title", "Select " + actionvalue + " media");
                    intent.putExtra("mode", 3);
                    intent.putExtra("maxSelection", actionvalue);
                    startActivityForResult(intent, OPEN_MEDIA_PICKER);
                } else if (actionname.equals("back")) {
                    BackScreen();
                }

            }
        } else {
            if (actionname.equals("front")) {
                Intent intent = new Intent(HomeActivity.this, GalleryVideosActivity.class);
                intent.putExtra("title", "Select " + actionvalue + " media");
                intent.putExtra("mode", 3);
                intent.putExtra("maxSelection", actionvalue);
                startActivityForResult(intent, OPEN_MEDIA_PICKER);
            } else if (actionname.equals("back")) {
                BackScreen();
            }
        }
    }

    //Displaying google admob interstitial ad
    private void DisplayInterstitialAd() {
        // The callback ties closing to the ad. Dismissal finishes this screen. A failed show drops
        // the ad and finishes. A successful show clears the field, so the same ad is not shown
        // twice.
        if (ad_mob_interstitial != null) {
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The ad that failed is dropped, and back closes the screen without it.
                    ad_mob_interstitial = null;
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    ad_mob_interstitial = null;
                }
            });
        }

        // Shows the ad over this activity; the callback above decides what happens afterward.
        ad_mob_interstitial.show(HomeActivity.this);
    }


    /**
     * Sets actionname to "back" so any fallback path finishes the screen, and resets click. The
     * interstitial is tried only when the store flag is true and REMOVE_ADS is false; otherwise
     * the screen closes at once. super.onBackPressed is not called, so closing always goes through
     * BackScreen.
     */
    @Override
    public void onBackPressed() {
        actionname = "back";
        click = 0;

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

    //When back button was clicked, application will close
    private void BackScreen() {
        // Raises EUGeneralHelper.is_show_open_ad before finishing. The exit transition is applied
        // after finish().
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        //Transition effects for an activity
        AppConstants.overridePendingTransitionExit(HomeActivity.this);

    }

    //Single video selected and redirect to single video screen
    private void SingleScreen() {
        //Open new activity instance
        Intent SingleVideo = new Intent(HomeActivity.this, SingleVideoActivity.class);
        // The intent carries no extras; the chosen paths were already written to AppHelper and
        // VideoPreference in onActivityResult.
        startActivity(SingleVideo);

    }

    //Double video selected and redirect to double video screen
    private void DoubleVideoScreen() {

        //Open new activity instance
        Intent DoubleVideo = new Intent(HomeActivity.this, DoubleVideosActivity.class);
        // Started only after both paths are stored under VIDEO_PATH1 and VIDEO_PATH2.
        startActivity(DoubleVideo);
    }

    //Four videos are selected and redirect to four video screen
    private void FourVideosScreen() {
        //Open new activity instance
        Intent intent = new Intent(HomeActivity.this, FourVideosActivity.class);
        // Started only after all four paths are stored under VIDEO_PATH_1 through VIDEO_PATH_4.
        startActivity(intent);
    }


}
