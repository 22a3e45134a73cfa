/*
 * Checks each player screen: the single, double, four-tile and gallery players. Each must play the
 * videos saved in VideoPreference, map a tap or drag to the tile under the finger, and swap only
 * its own tile's video through that tile's add button. setUp clears the static audio flags in
 * AppHelper and seeds every path key with a known video. Each test therefore starts from a fixed
 * state before building its activity. View id suffixes "", "_", "_1" and "_2" name the tiles in
 * the order the Screens helpers pair them with videos.
 */
package com.quaranor.multiscreenvideoplayer.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.quaranor.multiscreenvideoplayer.R;
import com.quaranor.multiscreenvideoplayer.Screens;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.quaranor.multiscreenvideoplayer.Screens.FOLDERS;
import static com.quaranor.multiscreenvideoplayer.Screens.VIDEOS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.registerVideos();
        // These flags are static fields, so they are reset here rather than left to whatever an
        // earlier test set.
        AppHelper.isaudioSingle = AppHelper.isaudio = false;
        AppHelper.isaudioDoubleOne = AppHelper.isaudioDoubleTwo = false;
        AppHelper.isaudioFourOne = AppHelper.isaudioFourTwo = AppHelper.isaudioFourThree = AppHelper.isaudioFourFour = false;
        // Seeding every key lets each player open on a known video. Later checks depend on it: the
        // double player shows VIDEOS[0] and VIDEOS[1], and the gallery player shows VIDEOS[2].
        VideoPreference.setVideopath("VIDEO_PATH", VIDEOS[0], context);
        VideoPreference.setVideopath1("VIDEO_PATH1", VIDEOS[0], context);
        VideoPreference.setVideopath2("VIDEO_PATH2", VIDEOS[1], context);
        VideoPreference.setVideopath_1("VIDEO_PATH_1", VIDEOS[0], context);
        VideoPreference.setVideopath_2("VIDEO_PATH_2", VIDEOS[1], context);
        VideoPreference.setVideopath_3("VIDEO_PATH_3", VIDEOS[2], context);
        VideoPreference.setVideopath_4("VIDEO_PATH_4", VIDEOS[3], context);
        VideoPreference.setVideo_path("VIDEO_PATH_", VIDEOS[2], context);
    }

    @Test
    public void singlePlayerPlaysTheSavedVideoAndFollowsItsControls() {
        Activity screen = Robolectric.buildActivity(SingleVideoActivity.class).setup().get();
        // The empty suffix names the single tile, whose views carry no suffix.
        Screens.playsEachTile(screen, new String[]{VIDEOS[0]}, "");
        screen.findViewById(R.id.btpauseplay).performClick();
        Screens.prepare(screen.findViewById(R.id.videoView), 65_000);

        // After one simulated second of looper time, the start label must show the VideoView's
        // current position in whole seconds. For example, 1,500 ms gives 1 and "00:00:01".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int seconds = ((VideoView) screen.findViewById(R.id.videoView)).getCurrentPosition() / 1000;
        assertEquals(String.format("00:00:%02d", seconds), ((TextView) screen.findViewById(R.id.txtstart)).getText().toString());
        // Tapping the one tile must toggle that tile's controls; there are no others to leave
        // alone.
        Screens.tapToggles(screen, 100, 100, "");
        Screens.dragsSetVolumeAndBrightness(screen);
    }

    @Test
    public void singlePlayerAddButtonSwapsItsVideo() {
        Activity screen = Robolectric.buildActivity(SingleVideoActivity.class).setup().get();
        screen.findViewById(R.id.button_Add).performClick();
        Screens.pick(screen, FOLDERS + 3);

        assertEquals(VIDEOS[3], VideoPreference.getVideopath("VIDEO_PATH", context));
        // Swapping the video finishes this screen and starts a new single player that reads the
        // freshly saved path.
        assertTrue(screen.isFinishing());
        assertEquals(SingleVideoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doublePlayerPlaysBothTilesAndTapsTheTileUnderTheFinger() {
        Activity screen = Robolectric.buildActivity(DoubleVideosActivity.class).setup().get();
        Screens.playsEachTile(screen, new String[]{VIDEOS[0], VIDEOS[1]}, "", "_");

        // The tap points split the window width: width / 4 falls in the left tile, suffix "", and
        // width * 0.75 in the right tile, suffix "_".
        int width = screen.getWindow().getDecorView().getWidth();
        Screens.tapToggles(screen, width / 4f, 100, "", "_");
        Screens.tapToggles(screen, width * 0.75f, 100, "_", "");
        Screens.dragsSetVolumeAndBrightness(screen);
    }

    @Test
    public void doublePlayerAddButtonSwapsOnlyItsTile() {
        Activity screen = Robolectric.buildActivity(DoubleVideosActivity.class).setup().get();
        screen.findViewById(R.id.button_Add_).performClick();
        // The "_" add button belongs to the second tile. Folder 1, item 0 gives VIDEOS[2], which
        // replaces VIDEOS[1] in VIDEO_PATH2 while VIDEO_PATH1 keeps VIDEOS[0].
        Screens.pickInFolder(screen, 1, 0);

        assertEquals(VIDEOS[0], VideoPreference.getVideopath1("VIDEO_PATH1", context));
        assertEquals(VIDEOS[2], VideoPreference.getVideopath2("VIDEO_PATH2", context));
        assertEquals(DoubleVideosActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourPlayerPlaysFourTilesAndTapsTheQuarterUnderTheFinger() {
        Activity screen = Robolectric.buildActivity(FourVideosActivity.class).setup().get();
        Screens.playsEachTile(screen, VIDEOS, "", "_", "_1", "_2");

        int width = screen.getWindow().getDecorView().getWidth();
        // The y values treat this layout's height as one row: height / 2 hits the upper row and
        // height * 1.5 the lower one. Together with the x values this gives the order "", "_",
        // "_1", "_2" for top left, top right, bottom left and bottom right.
        int height = screen.findViewById(R.id.RelativeLayout).getHeight();
        Screens.tapToggles(screen, width / 4f, height / 2f, "", "_", "_1", "_2");
        Screens.tapToggles(screen, width * 0.75f, height / 2f, "_", "", "_1", "_2");
        Screens.tapToggles(screen, width / 4f, height * 1.5f, "_1", "", "_", "_2");
        Screens.tapToggles(screen, width * 0.75f, height * 1.5f, "_2", "", "_", "_1");
        Screens.dragsSetVolumeAndBrightness(screen);
    }

    @Test
    public void fourPlayerAddButtonsSwapOnlyTheirTileAndBackChangesNothing() {
        Activity screen = Robolectric.buildActivity(FourVideosActivity.class).setup().get();
        screen.findViewById(R.id.button_Add_1).performClick();
        // Backing out of the picker opened by the "_1" button must leave the screen open and start
        // nothing.
        Screens.back(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.button_Add_2).performClick();
        Screens.pick(screen, FOLDERS);
        String[] saved = {VideoPreference.getVideopath_1("VIDEO_PATH_1", context), VideoPreference.getVideopath_2("VIDEO_PATH_2", context),
                VideoPreference.getVideopath_3("VIDEO_PATH_3", context), VideoPreference.getVideopath_4("VIDEO_PATH_4", context)};
        // Only the fourth slot changes: the "_2" button saved VIDEOS[0] into VIDEO_PATH_4, giving
        // [0, 1, 2, 0] by video index.
        assertEquals(java.util.Arrays.asList(VIDEOS[0], VIDEOS[1], VIDEOS[2], VIDEOS[0]), java.util.Arrays.asList(saved));
    }

    @Test
    public void galleryPlayerPlaysItsOwnVideoAndSwapsItThroughItsPicker() {
        Activity screen = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        Screens.playsEachTile(screen, new String[]{VIDEOS[2]}, "");

        screen.findViewById(R.id.button_Add).performClick();
        Screens.back(screen);
        // A back from the gallery player's picker leaves this marker in AppHelper.acti_vity.
        assertEquals("Backpress", AppHelper.acti_vity);
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.button_Add).performClick();
        Screens.pick(screen, FOLDERS + 1);
        assertEquals(VIDEOS[1], VideoPreference.getVideo_path("VIDEO_PATH_", context));
        assertEquals(GalleryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        FastSave.getInstance().saveBoolean("GOOGLE_PLAY_STORE_USERS_ONLY", true);
        ActivityController<GalleryActivity> again = Robolectric.buildActivity(GalleryActivity.class).setup();
        ViewGroup ads = again.get().findViewById(R.id.ad_layout);
        int banners = ads.getChildCount();
        // Pausing and resuming must not add a second banner: the child count after resume must
        // equal the count after the first setup.
        again.pause().resume();
        assertEquals(banners, ads.getChildCount());
    }
}
