/*
 * Drives the older version's screens in Robolectric. A button starts a picker for result, and
 * Screens plays that picker as a user would and returns its answer. Each test then checks the
 * paths in VideoPreference, the name in Helper.activity and the screen started next. Picker rows
 * follow the fake provider: FOLDERS folder rows come first, then the four VIDEOS in order.
 */
package com.quaranor.multiscreenvideoplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.gun0912.tedpermission.TedPermission;
import com.lorveno.multiple_media_picker.Gallery;
import com.lorveno.multiple_media_picker.Helper;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;
import com.quaranor.multiscreenvideoplayer.classes.VideoPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quaranor.multiscreenvideoplayer.Screens.FOLDERS;
import static com.quaranor.multiscreenvideoplayer.Screens.VIDEOS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The root package's screens: the older version, started by an explicit intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installs the fake provider under the media authority, so every picker lists the four
        // VIDEOS, and sets AppHelper's isaudio fields back to false before each test.
        Screens.registerVideos();
        AppHelper.isaudioSingle = AppHelper.isaudioDoubleOne = AppHelper.isaudioDoubleTwo = false;
        AppHelper.isaudioFourOne = AppHelper.isaudioFourTwo = AppHelper.isaudioFourThree = AppHelper.isaudioFourFour = false;
    }

    /**
     * Grants both permissions the home screen asks for, so its buttons open the picker instead of
     * a permission screen.
     */
    private HomeActivity grantedHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void grantedHomePicksOneVideoForTheSinglePlayer() {
        HomeActivity home = grantedHome();
        home.findViewById(R.id.btn_single).performClick();
        // Row FOLDERS + 1 is 3, the second video row, so VIDEOS[1] is saved; the top-level picker
        // names itself "Gallery".
        Screens.pick(home, FOLDERS + 1);

        assertEquals("Gallery", Helper.activity);
        assertEquals(VIDEOS[1], VideoPreference.getVideopath("VIDEO_PATH", context));
        // Screens.pick already took the picker off the started list, so this is the player opened
        // with the answer.
        assertEquals(SingleVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedHomePicksFourVideosInAFolderForTheFourPlayer() {
        {
            HomeActivity home = grantedHome();
            home.findViewById(R.id.btn_double).performClick();
            // Folder row 0 is Movies, the first parent met; that folder's own list has no folder
            // rows, so rows 1 then 0 pick VIDEOS[1] then VIDEOS[0].
            Screens.pickInFolder(home, 0, 1, 0);
            assertEquals("OpenGallery", Helper.activity);
            assertEquals(VIDEOS[1], VideoPreference.getVideopath1("VIDEO_PATH1", context));
            assertEquals(VIDEOS[0], VideoPreference.getVideopath2("VIDEO_PATH2", context));
            assertEquals(DoubleVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        HomeActivity home = grantedHome();
        home.findViewById(R.id.btn_four).performClick();
        // Rows 5, 4, 3, 2 pick the videos backwards, so the first tile gets VIDEOS[3] and the
        // fourth gets VIDEOS[0]; the order of selection fills the tiles.
        Screens.pick(home, FOLDERS + 3, FOLDERS + 2, FOLDERS + 1, FOLDERS);
        assertEquals(VIDEOS[3], VideoPreference.getVideopath_1("VIDEO_PATH_1", context));
        assertEquals(VIDEOS[0], VideoPreference.getVideopath_4("VIDEO_PATH_4", context));
        assertEquals(FourVideosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsLeaveTheHomeScreenAsItWas() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_single).performClick();

        Intent ask = shadowOf(home).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(TedPermission.TedPermissionActivity.class, ask).setup().get();
        // Built from the home screen's intent, the permission screen makes its own request, which
        // asks for two permissions.
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Set beforehand so the check below shows that the denied listener cleared it.
        EUGeneralHelper.is_ad_closed = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        asking.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertTrue(asking.isFinishing());
        assertFalse("the home screen's denied listener ran", EUGeneralHelper.is_ad_closed);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Nothing was started beyond the permission request intent, so no picker opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void singlePlayerSizesItsVideoToItsFrameAndSwapsItThroughGalleryView() {
        VideoPreference.setVideopath("VIDEO_PATH", VIDEOS[0], context);
        Activity screen = Robolectric.buildActivity(SingleVideoActivity.class).setup().get();
        View frame = screen.findViewById(R.id.relativeLayout);
        View video = screen.findViewById(R.id.videoView);
        // The video view measures exactly to its frame rather than to a video aspect ratio.
        assertEquals(frame.getWidth(), video.getMeasuredWidth());
        assertEquals(frame.getHeight(), video.getMeasuredHeight());
        Screens.playsEachTile(screen, new String[]{VIDEOS[0]}, "");
        Screens.tapToggles(screen, 100, 100, "");
        Screens.dragsSetVolumeAndBrightness(screen);

        screen.findViewById(R.id.button_Add).performClick();
        // Row FOLDERS + 2 is 4, which is VIDEOS[2]; it replaces the saved path, and the single
        // player is started again.
        Screens.pick(screen, FOLDERS + 2);
        assertEquals(VIDEOS[2], VideoPreference.getVideopath("VIDEO_PATH", context));
        assertEquals(SingleVideoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doublePlayerFillsBothTilesAndSwapsOneThroughGalleryView() {
        VideoPreference.setVideopath1("VIDEO_PATH1", VIDEOS[0], context);
        VideoPreference.setVideopath2("VIDEO_PATH2", VIDEOS[1], context);
        Activity screen = Robolectric.buildActivity(DoubleVideosActivity.class).setup().get();
        assertEquals(screen.findViewById(R.id.RelativeLayout_).getWidth(), screen.findViewById(R.id.videoView_).getMeasuredWidth());
        // Suffix "" is the tile of VIDEOS[0], and "_" is the tile of VIDEOS[1].
        Screens.playsEachTile(screen, new String[]{VIDEOS[0], VIDEOS[1]}, "", "_");
        int width = screen.getWindow().getDecorView().getWidth();
        // Three quarters across lies in the "_" tile, so only its controls toggle while the ""
        // tile's controls stay visible.
        Screens.tapToggles(screen, width * 0.75f, 100, "_", "");
        Screens.dragsSetVolumeAndBrightness(screen);

        screen.findViewById(R.id.button_Add).performClick();
        Screens.pick(screen, FOLDERS + 3);
        // Row 5 is VIDEOS[3], which replaces the first path; the second path keeps VIDEOS[1].
        assertEquals(VIDEOS[3], VideoPreference.getVideopath1("VIDEO_PATH1", context));
        assertEquals(VIDEOS[1], VideoPreference.getVideopath2("VIDEO_PATH2", context));
        assertEquals(DoubleVideosActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourPlayerFillsFourTilesAndSwapsOneThroughTheFolderScreen() {
        VideoPreference.setVideopath_1("VIDEO_PATH_1", VIDEOS[0], context);
        VideoPreference.setVideopath_2("VIDEO_PATH_2", VIDEOS[1], context);
        VideoPreference.setVideopath_3("VIDEO_PATH_3", VIDEOS[2], context);
        VideoPreference.setVideopath_4("VIDEO_PATH_4", VIDEOS[3], context);
        Activity screen = Robolectric.buildActivity(FourVideosActivity.class).setup().get();
        assertEquals(screen.findViewById(R.id.RelativeLayout_2).getHeight(), screen.findViewById(R.id.videoView_2).getMeasuredHeight());
        // Suffixes "", "_", "_1" and "_2" are the tiles of VIDEOS[0] through VIDEOS[3].
        Screens.playsEachTile(screen, VIDEOS, "", "_", "_1", "_2");
        int width = screen.getWindow().getDecorView().getWidth();
        int height = screen.findViewById(R.id.RelativeLayout).getHeight();
        // Three quarters across and one and a half RelativeLayout heights down falls in the "_2"
        // tile.
        Screens.tapToggles(screen, width * 0.75f, height * 1.5f, "_2", "", "_", "_1");
        Screens.dragsSetVolumeAndBrightness(screen);

        screen.findViewById(R.id.button_Add_).performClick();
        // Folder row 1 is DCIM, which holds VIDEOS[2] and VIDEOS[3], so its row 1 is VIDEOS[3],
        // which replaces the second path.
        Screens.pickInFolder(screen, 1, 1);
        assertEquals("OpenGalleryView", Helper.activity);
        assertEquals(VIDEOS[0], VideoPreference.getVideopath_1("VIDEO_PATH_1", context));
        assertEquals(VIDEOS[3], VideoPreference.getVideopath_2("VIDEO_PATH_2", context));
        assertEquals(FourVideosActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickerRefusesMoreThanItsMaximumAndAnEmptyChoice() {
        // Started directly with a maximum of one and no folder, so both folders and all four
        // videos are listed.
        Intent intent = new Intent(context, Gallery.class).putExtra("title", "Select 1 media").putExtra("maxSelection", 1);
        Activity picker = Robolectric.buildActivity(Gallery.class, intent).setup().get();
        Screens.find(picker, android.widget.Button.class).performClick();
        // Done with nothing selected only shows a toast, and the picker stays open.
        assertFalse(picker.isFinishing());

        // Row 2 selects VIDEOS[0]; row 3 is refused with a toast because the maximum of one is
        // reached, so only VIDEOS[0] comes back.
        Screens.tapRows(picker, FOLDERS, FOLDERS + 1);
        Screens.find(picker, android.widget.Button.class).performClick();
        assertEquals(java.util.Collections.singletonList(VIDEOS[0]),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("result"));
    }
}
