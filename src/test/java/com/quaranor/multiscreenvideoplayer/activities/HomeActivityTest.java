/*
 * Exercises HomeActivity under Robolectric: its labels and font, whether its ad area shows
 * depending on the store-users flag and connectivity, and how each of its three buttons opens a
 * video picker whose answer is saved through VideoPreference before the matching player starts.
 * setUp registers the test videos with Screens and builds a fresh home screen. Each picking test
 * then drives the picker through Screens and reads the saved paths back from the same preferences
 * the players use.
 */
package com.quaranor.multiscreenvideoplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.Screens;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quaranor.multiscreenvideoplayer.Screens.VIDEOS;
import static com.quaranor.multiscreenvideoplayer.Screens.FOLDERS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        Screens.registerVideos();
        // setup() runs the activity through create, start and resume, so views and listeners exist
        // before any test touches them.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTitleAndThreeButtonsInTheAppFontWithTheAdAreaHidden() {
        String[] texts = {"Play videos side by side", "One Video", "Two Videos", "Four Videos"};
        int[] ids = {R.id.title1, R.id.text1, R.id.text2, R.id.text3};
        for (int i = 0; i < ids.length; i++) {
            TextView text = home.findViewById(ids[i]);
            assertEquals(texts[i], text.getText().toString());
            // Identity is checked, not equality: the test only requires that the default typeface
            // object was replaced.
            assertNotSame(android.graphics.Typeface.DEFAULT, text.getTypeface());
        }
        // The store-users flag is unset here, and FastSave.getBoolean(key) falls back to false, so
        // the ad area stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void storeUsersRequestAdsAndTheScreenStaysUsableWhenNoneFills() {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        // A second activity is built after the flag is saved, because the one from setUp was
        // created with the flag unset.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // AdRequest.noFill posts its failure to the main looper, so idling delivers
        // onAdFailedToLoad before the checks run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, home.findViewById(R.id.ad_layout).getVisibility());
        // The request finishes unfilled, so no native ad view is added to the container.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.native_ad_layout)).getChildCount());
        home.findViewById(R.id.btn_single).performClick();
        // The picker is started for a result, so it appears in the for-result queue rather than as
        // a plain start.
        assertEquals(GalleryVideosActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void offlineStoreUsersGetNoAdArea() {
        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(View.GONE, home.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void oneVideoIsPickedSavedAndPlayedAlone() {
        home.findViewById(R.id.btn_single).performClick();
        // Peek leaves the request in the queue, unlike get, so the title can be read without
        // consuming it.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("Select 1 media", request.getStringExtra("title"));
        // The assertions tie picker position FOLDERS + i to VIDEOS[i], so FOLDERS + 2 should save
        // VIDEOS[2].
        Screens.pick(home, FOLDERS + 2);

        assertEquals(VIDEOS[2], VideoPreference.getVideopath("VIDEO_PATH", home));
        assertEquals(SingleVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoVideosArePickedInTheOrderTappedForTheDoublePlayer() {
        home.findViewById(R.id.btn_double).performClick();
        // Tap order decides the slot: FOLDERS + 3 is tapped first and lands in VIDEO_PATH1 as
        // VIDEOS[3], then FOLDERS lands in VIDEO_PATH2 as VIDEOS[0].
        Screens.pick(home, FOLDERS + 3, FOLDERS);

        assertEquals(VIDEOS[3], VideoPreference.getVideopath1("VIDEO_PATH1", home));
        assertEquals(VIDEOS[0], VideoPreference.getVideopath2("VIDEO_PATH2", home));
        assertEquals(DoubleVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourVideosArePickedForTheFourTiles() {
        home.findViewById(R.id.btn_four).performClick();
        Screens.pick(home, FOLDERS, FOLDERS + 1, FOLDERS + 2, FOLDERS + 3);

        assertEquals(VIDEOS[0], VideoPreference.getVideopath_1("VIDEO_PATH_1", home));
        assertEquals(VIDEOS[1], VideoPreference.getVideopath_2("VIDEO_PATH_2", home));
        assertEquals(VIDEOS[2], VideoPreference.getVideopath_3("VIDEO_PATH_3", home));
        assertEquals(VIDEOS[3], VideoPreference.getVideopath_4("VIDEO_PATH_4", home));
        assertEquals(FourVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosPickedInOneFolderComeBackThroughTheFolderScreen() {
        home.findViewById(R.id.btn_double).performClick();
        // Picking items 1 then 0 inside folder 1 yields VIDEOS[3] then VIDEOS[2], and the returned
        // activity is the folder screen that relayed the choice.
        Activity folder = Screens.pickInFolder(home, 1, 1, 0);

        assertTrue(folder instanceof OpenGalleryActivity);
        assertEquals(VIDEOS[3], VideoPreference.getVideopath1("VIDEO_PATH1", home));
        assertEquals(VIDEOS[2], VideoPreference.getVideopath2("VIDEO_PATH2", home));
        assertEquals(DoubleVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromThePickerOpensNothing() {
        home.findViewById(R.id.btn_single).performClick();
        // Leaving the picker without a choice must neither start a player nor close the home
        // screen.
        Screens.back(home);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }
}
