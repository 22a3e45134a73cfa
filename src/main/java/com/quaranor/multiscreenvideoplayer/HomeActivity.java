/*
 * Runs the home screen: each of three buttons asks TedPermission for storage and camera access
 * and, once granted, opens the Gallery picker for 1, 2 or 4 items, recording the button in
 * videoMode. onActivityResult combines videoMode with the static Helper.activity to read the
 * chosen paths, from the result intent or from OpenGallery.imagesSelected. It copies them into
 * AppHelper statics and VideoPreference, then calls the matching screen method. Those methods set
 * click and route through BackScreen, which opens the player for that tile count, or finishes on
 * back press. Ad consent and loading start from onResume, and ShowInterstitialAd can defer
 * BackScreen until an ad closes.
 */
package com.quaranor.multiscreenvideoplayer;

import android.Manifest;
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

import com.appizona.yehiahd.fastsave.FastSave;
import com.lorveno.multiple_media_picker.Gallery;
import com.lorveno.multiple_media_picker.Helper;
import com.lorveno.multiple_media_picker.OpenGallery;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import java.util.ArrayList;

public class HomeActivity extends Activity {
    /**
     * Static references to this screen: home_activity is set in onCreate, and activity is reset on
     * every onResume and handed to EUGeneralClass.DoConsentProcess.
     */
    public static Activity home_activity, activity;

    /*Common*/
    Typeface font_type, font_type_bold;
    /**
     * Keeps the picker's result intent for the two- and four-video branches; it is overwritten on
     * each such result.
     */
    Intent resultData;
    Animation push_animation;
    TextView title1, textsingle, textdouble, textfour;

    RelativeLayout single_video, double_video, four_video;
    RelativeLayout rel_native_ad;
    InterstitialAd admob_interstitial;
    AdRequest native_adRequest, native_ad_request, interstitial_adRequest;

    /**
     * Records which button's permission grant came last: 1 for single, 2 for double, 3 for four
     * tiles. While it is still 0, onActivityResult matches no branch and does nothing.
     */
    int videoMode = 0;
    /**
     * Tells BackScreen where to go: 0 finishes this screen, and 1, 2 and 3 open the single, double
     * or four-video player.
     */
    int click;

    String action_name = "";

    /**
     * This one request code is shared by all three picker launches, so onActivityResult tells them
     * apart by videoMode, not by this code.
     */
    static final int OPEN_MEDIA_PICKER = 1;  // The request code

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // One Animation instance is shared by all three buttons and restarted on whichever view is
        // tapped.
        push_animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.button_push);

        /*Fonts get from assets folder*/
        font_type = Typeface.createFromAsset(getAssets(), AppHelper.font_path);
        font_type_bold = Typeface.createFromAsset(getAssets(), AppHelper.font_path_bold);

        // home_activity is assigned before the views are bound, so it is set once this screen has
        // been created.
        home_activity = this;

        single_video = findViewById(R.id.btn_single);
        double_video = findViewById(R.id.btn_double);
        four_video = findViewById(R.id.btn_four);

        title1 = findViewById(R.id.title1);
        textsingle = findViewById(R.id.text1);
        textdouble = findViewById(R.id.text2);
        textfour = findViewById(R.id.text3);

        /*Fonts Set*/
        title1.setTypeface(font_type);
        textsingle.setTypeface(font_type);
        textdouble.setTypeface(font_type);
        textfour.setTypeface(font_type);

        /*Single Video Click*/
        single_video.setOnClickListener(new View.OnClickListener() {
            // Plays the press animation and then starts the permission check; the picker opens
            // only from the grant callback, so a denial leaves this screen unchanged.
            public void onClick(View view) {
                view.startAnimation(push_animation);

                // TedPermission Library
                TedPermission.with(HomeActivity.this)
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Log.e("Permission:", "Permission Granted!");
                                // is_ad_closed is reset to false on both the grant and the deny
                                // path.
                                EUGeneralHelper.is_ad_closed = false;
                                // videoMode must be set before the picker starts, because
                                // onActivityResult reads it to decide how many paths to pull from
                                // the result.
                                videoMode = 1;
                                Intent intent = new Intent(HomeActivity.this, Gallery.class);
                                intent.putExtra("title", "Select 1 media");
                                intent.putExtra("mode", 3);
                                // maxSelection matches the number of paths read back: 1 here, 2
                                // for double and 4 for four, read as indexes 0 to maxSelection-1.
                                intent.putExtra("maxSelection", 1);
                                startActivityForResult(intent, OPEN_MEDIA_PICKER);
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                Log.e("Permission:", "Permission Denied!");
                                EUGeneralHelper.is_ad_closed = false;
                            }
                        })
                        .check();
            }
        });
        // Same flow as the single button, but it asks for two items and sets videoMode to 2.
        double_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(push_animation);
                action_name="twovideo";
                // TedPermission Library
                TedPermission.with(HomeActivity.this)
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Log.e("Permission:", "Permission Granted!");
                                EUGeneralHelper.is_ad_closed = false;
                                // Each tile count has its own videoMode, which also selects the
                                // AppHelper and VideoPreference slots the paths go into.
                                videoMode = 2;
                                Intent intent = new Intent(HomeActivity.this, Gallery.class);
                                intent.putExtra("title", "Select 2 media");
                                intent.putExtra("mode", 3);
                                intent.putExtra("maxSelection", 2);
                                startActivityForResult(intent, OPEN_MEDIA_PICKER);
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                Log.e("Permission:", "Permission Denied!");
                                EUGeneralHelper.is_ad_closed = false;
                            }
                        })
                        .check();

            }
        });
        // Same flow again, asking for four items.
        four_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(push_animation);

                action_name="fourvideo";
                // TedPermission Library
                TedPermission.with(HomeActivity.this)
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Log.e("Permission:", "Permission Granted!");
                                EUGeneralHelper.is_ad_closed = false;
                                // Four tiles use mode 3, not 4, so the videoMode == 3 branch below
                                // handles this picker result.
                                videoMode = 3;
                                Intent intent = new Intent(HomeActivity.this, Gallery.class);
                                intent.putExtra("title", "Select 4 media");
                                intent.putExtra("mode", 3);
                                intent.putExtra("maxSelection", 4);
                                startActivityForResult(intent, OPEN_MEDIA_PICKER);
                            }

                            @Override
                            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                Log.e("Permission:", "Permission Denied!");
                                EUGeneralHelper.is_ad_closed = false;
                            }
                        })
                        .check();



            }
        });

    }

    /*Action performed after opening Gallery*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Whether anything was picked is decided only by
        // Helper.activity being something other than "Back".
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in the branches below is caught and printed, leaving this screen showing.
        // This covers Helper.activity being null, data being null on the Gallery path, or fewer
        // paths than expected, such as index 1 when only one item came back.
        try {
            if (videoMode == 1) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    // A Helper.activity value other than "Back", "Gallery" or "OpenGallery"
                    // matches neither branch, so nothing happens.
                    if (!Helper.activity.equals("Back")) {
                        if (Helper.activity.equals("Gallery")) {
                            // On the Gallery path, the selection arrives as the "result" string
                            // list extra of the returned intent.
                            ArrayList<String> returnValue = data.getStringArrayListExtra("result");
                            AppHelper.file_path = returnValue.get(0);
                            // Each path goes both into the AppHelper static and into
                            // VideoPreference under its own key. The player screen can therefore
                            // get it from either place.
                            VideoPreference.setVideopath("VIDEO_PATH",AppHelper.file_path, HomeActivity.this);
                            SingleVideoScreen();
                        } else if (Helper.activity.equals("OpenGallery")) {
                            // On the OpenGallery path, the paths come from the static
                            // OpenGallery.imagesSelected list instead of the intent, so that list
                            // must still hold this selection.
                            AppHelper.file_path = OpenGallery.imagesSelected.get(0);
                            VideoPreference.setVideopath("VIDEO_PATH",AppHelper.file_path, HomeActivity.this);
                            SingleVideoScreen();
                        }
                    }
                }
            }
            else if (videoMode == 2) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    resultData = data;
                    if (!Helper.activity.equals("Back")) {
                        if (Helper.activity.equals("Gallery")) {
                            ArrayList<String> returnValue = resultData.getStringArrayListExtra("result");
                            // Selection order maps to tile order: item 0 goes to file_path1 and
                            // VIDEO_PATH1, item 1 to file_path2 and VIDEO_PATH2.
                            AppHelper.file_path1 = returnValue.get(0);
                            AppHelper.file_path2 = returnValue.get(1);
                            VideoPreference.setVideopath1("VIDEO_PATH1",AppHelper.file_path1,HomeActivity.this);
                            VideoPreference.setVideopath2("VIDEO_PATH2",AppHelper.file_path2,HomeActivity.this);
                            TwoVideoScreen();
                        } else if (Helper.activity.equals("OpenGallery")) {
                            AppHelper.file_path1 = OpenGallery.imagesSelected.get(0);
                            AppHelper.file_path2 = OpenGallery.imagesSelected.get(1);
                            VideoPreference.setVideopath1("VIDEO_PATH1",AppHelper.file_path1,HomeActivity.this);
                            VideoPreference.setVideopath2("VIDEO_PATH2",AppHelper.file_path2,HomeActivity.this);
                            TwoVideoScreen();
                        }
                    }
                }
            }
            else if (videoMode == 3) {
                if (requestCode == OPEN_MEDIA_PICKER) {
                    resultData = data;
                    if (!Helper.activity.equals("Back")) {
                        if (Helper.activity.equals("Gallery")) {
                            ArrayList<String> returnValue = resultData.getStringArrayListExtra("result");
                            // Items 0 to 3 map in order to file_path_1 to file_path_4 and to the
                            // keys VIDEO_PATH_1 to VIDEO_PATH_4.
                            AppHelper.file_path_1 = returnValue.get(0);
                            AppHelper.file_path_2 = returnValue.get(1);
                            AppHelper.file_path_3 = returnValue.get(2);
                            AppHelper.file_path_4 = returnValue.get(3);
                            VideoPreference.setVideopath_1("VIDEO_PATH_1",AppHelper.file_path_1,HomeActivity.this);
                            VideoPreference.setVideopath_2("VIDEO_PATH_2",AppHelper.file_path_2,HomeActivity.this);
                            VideoPreference.setVideopath_3("VIDEO_PATH_3",AppHelper.file_path_3,HomeActivity.this);
                            VideoPreference.setVideopath_4("VIDEO_PATH_4",AppHelper.file_path_4,HomeActivity.this);
                            FourVideoScreen();
                        } else if (Helper.activity.equals("OpenGallery")) {
                            // This reads four entries from OpenGallery.imagesSelected. With fewer
                            // than four, get throws and the catch below takes over before any
                            // preference is written.
                            AppHelper.file_path_1 = OpenGallery.imagesSelected.get(0);
                            AppHelper.file_path_2 = OpenGallery.imagesSelected.get(1);
                            AppHelper.file_path_3 = OpenGallery.imagesSelected.get(2);
                            AppHelper.file_path_4 = OpenGallery.imagesSelected.get(3);
                            VideoPreference.setVideopath_1("VIDEO_PATH_1",AppHelper.file_path_1,HomeActivity.this);
                            VideoPreference.setVideopath_2("VIDEO_PATH_2",AppHelper.file_path_2,HomeActivity.this);
                            VideoPreference.setVideopath_3("VIDEO_PATH_3",AppHelper.file_path_3,HomeActivity.this);
                            VideoPreference.setVideopath_4("VIDEO_PATH_4",AppHelper.file_path_4,HomeActivity.this);
                            FourVideoScreen();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Start Activity Single Video*/
    private void SingleVideoScreen() {
        // click is set before branching, so both paths land on SingleVideoActivity: the direct
        // BackScreen call and the interstitial's onAdClosed callback.
        click = 1;
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        // Ads are switched off: the stored flag is read but ignored
        boolean remove_ads = true;
        if (!remove_ads) {
            ShowInterstitialAd();
        } else {
            BackScreen();
        }
    }
    /* Start Activity Double Video*/
    private void TwoVideoScreen() {
        // click 2 sends BackScreen, directly or after the interstitial closes, to
        // DoubleVideosActivity.
        click = 2;
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        boolean remove_ads = true;
        if (!remove_ads) {
            ShowInterstitialAd();
        } else {
            BackScreen();
        }
    }
    /* Start Activity Four Video*/
    private void FourVideoScreen() {
        // click 3 selects FourVideosActivity in BackScreen.
        click = 3;
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        boolean remove_ads = true;
        if (!remove_ads) {
            ShowInterstitialAd();
        } else {
            BackScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity is refreshed on each resume, before AdMobConsent needs it for the consent flow.
        activity = HomeActivity.this;
        // The consent and ad check runs on every resume, not only on the first start.
        AdMobConsent();
    }

    /* Native Ad process Start*/
    private void AdMobConsent() {
        // The ad decision is a chain. If remove_ads is set or the device is offline, the ad layout
        // is hidden. An EEA user whose consent is not yet stored goes to DoConsentProcess.
        // Everyone else goes to LoadAd.
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        boolean remove_ads = true;
        if (!remove_ads) {
            boolean is_online = EUGeneralClass.isOnline(HomeActivity.this);
            if (is_online) {
                boolean is_eea_user = FastSave.getInstance().getBoolean("EEA_USER");
                if (is_eea_user) {
                    boolean consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET");
                    if (consent_set) {
                        LoadAd();
                    } else {
                        EUGeneralClass.DoConsentProcess(HomeActivity.this, activity);
                    }

                } else {
                    LoadAd();
                }
            } else {
                // The view is looked up again here because rel_native_ad is bound only on these
                // paths, not in onCreate.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
            }
        }
        else {
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
        }
    }

    private void LoadAd () {
        try {
            Bundle extras = new Bundle();
            // The "npa" = "1" extras bundle is attached only when SHOW_NON_PERSONALIZE_ADS is
            // true; otherwise plain requests are built.
            extras.putString("npa", "1");
            boolean non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");
            if (non_personalize_ads) {
                native_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else {
                native_adRequest = new AdRequest.Builder().build();
                interstitial_adRequest = new AdRequest.Builder().build();
            }
            rel_native_ad = findViewById(R.id.ad_layout);
            // The ad container is made visible before the native ad loads, so the loaded ad view
            // has a visible parent.
            rel_native_ad.setVisibility(View.VISIBLE);
            LoadUnifiedNativeAd();


            // A new interstitial is created on each LoadAd call, that is, on each resume that
            // reaches it, replacing any earlier one.
            admob_interstitial = new InterstitialAd(HomeActivity.this);
            admob_interstitial.setAdUnitId(EUGeneralHelper.ad_mob_interstitial_ad_id);
            admob_interstitial.loadAd(interstitial_adRequest);
            admob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the interstitial continues navigation through BackScreen with the
                    // click value set before the ad was shown.
                    BackScreen();
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadUnifiedNativeAd () {
        // The loader uses the native ad unit id. Each loaded ad is inflated into native_ad_layout
        // in the callback below.
        AdLoader.Builder builder = new AdLoader.Builder(this, EUGeneralHelper.ad_mob_native_ad_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_unified, null);
                PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Old children are cleared first, so only the most recent native ad stays in the
                // frame.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in native ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed native load is only logged, and the container made visible in LoadAd
                // stays visible.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // This repeats the consent choice from LoadAd and builds the request used for the native
        // load.
        boolean non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");
        if (non_personalize_ads) {
            native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            native_ad_request = new AdRequest.Builder().build();
        }
        adLoader.loadAd(native_ad_request);
    }

    private void PopulateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The view with id ad_app_icon is registered as the icon view, despite the local name
        // media.
        View media = adView.findViewById(R.id.ad_app_icon);
        View headline = adView.findViewById(R.id.ad_headline);
        View body = adView.findViewById(R.id.ad_body);
        View stars = adView.findViewById(R.id.ad_stars);
        View price = adView.findViewById(R.id.ad_price);
        View store = adView.findViewById(R.id.ad_store);
        View advertiser = adView.findViewById(R.id.ad_advertiser);
        View callToAction = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setStarRatingView(stars);
        adView.setPriceView(price);
        adView.setStoreView(store);
        adView.setAdvertiserView(advertiser);
        adView.setCallToActionView(callToAction);

        // Main media is shown through the MediaView, so the static image view is hidden just
        // below.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        mainImageView.setVisibility(View.GONE);

        ((TextView) headline).setText(nativeAd.getHeadline());
        ((TextView) body).setText(nativeAd.getBody());
        ((Button) callToAction).setText(nativeAd.getCallToAction());

        // Each optional asset is checked for null before it is filled in. A missing icon collapses
        // with GONE, while the other fields use INVISIBLE and keep their space.
        if (nativeAd.getIcon() == null) {
            media.setVisibility(View.GONE);
        } else {
            ((ImageView) media).setImageDrawable(nativeAd.getIcon().getDrawable());
            media.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            price.setVisibility(View.INVISIBLE);
        } else {
            price.setVisibility(View.VISIBLE);
            ((TextView) price).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            store.setVisibility(View.INVISIBLE);
        } else {
            store.setVisibility(View.VISIBLE);
            ((TextView) store).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            stars.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) stars)
                    .setRating(nativeAd.getStarRating().floatValue());
            stars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiser.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) advertiser).setText(nativeAd.getAdvertiser());
            advertiser.setVisibility(View.VISIBLE);
        }
        // These lines override the null checks above. Body, store and price always end up GONE,
        // while stars and advertiser always end up VISIBLE. For example, an ad with no advertiser
        // still shows that view, just unfilled.
        body.setVisibility(View.GONE);
        stars.setVisibility(View.VISIBLE);
        advertiser.setVisibility(View.VISIBLE);
        store.setVisibility(View.GONE);
        price.setVisibility(View.GONE);

        // The native ad is bound last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /*Exit*/
    public void onBackPressed () {
        // The base back handling runs first. click 0 then makes BackScreen, directly or via the
        // interstitial, take the finish branch.
        super.onBackPressed();
        click = 0;
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        boolean remove_ads = true;
        if (!remove_ads) {
            ShowInterstitialAd();
        } else {
            BackScreen();
        }
    }
    /*Interstitial Ad*/
    private void ShowInterstitialAd () {
        // With no interstitial or one not yet loaded, this goes straight to BackScreen so
        // navigation does not wait for an ad. A shown ad continues through onAdClosed.
        if (admob_interstitial != null) {
            if (admob_interstitial.isLoaded()) {
                admob_interstitial.show();
            }
            else {
                BackScreen();
            }
        }
        else {
            BackScreen();
        }
    }
    /*Screen Controller*/
    private void BackScreen () {
        // A click value outside 0 to 3 matches no case and does nothing.
        switch (click) {
            case 0 :
                finish();
                // Passing 0, 0 right after finish suppresses the exit transition animation.
                overridePendingTransition(0, 0);
                break;
            case 1 :
                // Each player screen is started on top of this one, which stays in the back stack.
                startActivity(new Intent(HomeActivity.this, SingleVideoActivity.class));
                break;
            case 2 :
                startActivity(new Intent(HomeActivity.this, DoubleVideosActivity.class));
                break;
            case 3 :
                startActivity(new Intent(HomeActivity.this, FourVideosActivity.class));
                break;
        }
    }
}
