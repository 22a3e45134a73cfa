package com.quaranor.multiscreenvideoplayer;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the device's videos, the picker driven as a user would, taps and drags.
 */
public class Screens {

    /**
     * The device's videos: two folders, Movies first.
     */
    public static final String[] VIDEOS = {"/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4",
            "/sdcard/DCIM/c.mp4", "/sdcard/DCIM/d.mp4"};
    /**
     * In the picker's list the two folders come first, then the videos.
     */
    public static final int FOLDERS = 2;

    public static class Videos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String video : VIDEOS) {
                cursor.addRow(new Object[]{video});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static void registerVideos() {
        Robolectric.buildContentProvider(Videos.class).create("media");
    }

    /**
     * Opens the picker that the caller started, taps the given rows, confirms, and hands the
     * answer back to the caller. Returns the picker.
     */
    public static Activity pick(Activity caller, int... rows) {
        ShadowActivity.IntentForResult request = request(caller);
        Activity picker = open(request);
        tapRows(picker, rows);
        find(picker, Button.class).performClick();
        answer(caller, request, picker);
        return picker;
    }

    /**
     * The same through a folder: opens the folder row, picks the rows of that folder's list.
     */
    public static Activity pickInFolder(Activity caller, int folder, int... rows) {
        ShadowActivity.IntentForResult request = request(caller);
        Activity gallery = open(request);
        tapRows(gallery, folder);
        Activity picker = pick(gallery, rows);
        answer(caller, request, gallery);
        return picker;
    }

    /**
     * Opens the picker that the caller started and leaves it with back.
     */
    public static Activity back(Activity caller) {
        ShadowActivity.IntentForResult request = request(caller);
        Activity picker = open(request);
        picker.onBackPressed();
        answer(caller, request, picker);
        return picker;
    }

    private static void answer(Activity caller, ShadowActivity.IntentForResult request, Activity picker) {
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The picker that the caller started last; it leaves the caller's list of started screens.
     */
    private static ShadowActivity.IntentForResult request(Activity caller) {
        shadowOf(caller).getNextStartedActivity();
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    static Activity open(ShadowActivity.IntentForResult request) {
        try {
            Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, request.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void tapRows(Activity picker, int... rows) {
        ListView list = find(picker, ListView.class);
        for (int row : rows) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
    }

    public static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the video view say it is prepared, as a media player of the given length would.
     */
    public static MediaPlayer prepare(VideoView video, int durationMs) {
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).setDuration(durationMs);
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        return player;
    }

    public static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * For each tile (by its id suffix), in order: the view plays the given path, mute can be
     * tapped before it is prepared, and once prepared the end label shows its length, play/pause,
     * mute and the seek bar act on it alone; while it is paused the first tile's time goes on.
     */
    public static void playsEachTile(Activity screen, String[] paths, String... suffixes) {
        for (int i = 0; i < suffixes.length; i++) {
            String s = suffixes[i];
            VideoView video = screen.findViewById(id("videoView" + s));
            assertEquals(paths[i], shadowOf(video).getVideoPath());
            ImageView mute = screen.findViewById(id("button_mute" + s));
            mute.performClick();
            mute.performClick();
            assertEquals(R.mipmap.unmute, image(mute));
            MediaPlayer player = prepare(video, 65_000 + i * 1000);
            assertEquals("00:01:0" + (5 + i), ((TextView) screen.findViewById(id("txtend" + s))).getText().toString());
            assertTrue(video.isPlaying());

            ImageView pause = screen.findViewById(id("btpauseplay" + s));
            assertEquals(R.mipmap.pause, image(pause));
            pause.performClick();
            assertFalse(video.isPlaying());
            assertEquals(R.mipmap.play, image(pause));
            if (i > 0) {
                VideoView first = screen.findViewById(id("videoView" + suffixes[0]));
                first.seekTo(3000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals("first tile's time while tile" + s + " is paused", "00:00:03",
                        ((TextView) screen.findViewById(id("txtstart" + suffixes[0]))).getText().toString());
            }
            pause.performClick();
            assertTrue(video.isPlaying());

            mute.performClick();
            assertEquals(R.mipmap.mute, image(mute));
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
            mute.performClick();
            assertEquals(R.mipmap.unmute, image(mute));
            assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);

            SeekBar seek = screen.findViewById(id("seekBar1" + s));
            assertEquals(65_000 + i * 1000, seek.getMax());
            int[] before = positions(screen, suffixes);
            dragAlong(screen, seek);
            int[] after = positions(screen, suffixes);
            float share = after[i] / (float) seek.getMax();
            assertTrue("seek bar" + s + " dragged to " + share, share > 0.5f && share < 0.95f);
            after[i] = before[i];
            assertArrayEquals(before, after);
        }
    }

    private static int[] positions(Activity screen, String... suffixes) {
        int[] positions = new int[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            positions[i] = ((VideoView) screen.findViewById(id("videoView" + suffixes[i]))).getCurrentPosition();
        }
        return positions;
    }

    /**
     * A finger drag, dispatched to the window, from the bar's left end to 3/4 of its width.
     */
    public static void dragAlong(Activity activity, View bar) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        float end = at[0] + bar.getWidth() * 0.75f;
        long now = SystemClock.uptimeMillis();
        touch(activity, now, MotionEvent.ACTION_DOWN, at[0], y, true);
        touch(activity, now, MotionEvent.ACTION_MOVE, (at[0] + end) / 2, y, true);
        touch(activity, now, MotionEvent.ACTION_MOVE, end, y, true);
        touch(activity, now, MotionEvent.ACTION_UP, end, y, true);
    }

    /**
     * A tap at (x, y) shows or hides only the given tile's controls.
     */
    public static void tapToggles(Activity screen, float x, float y, String suffix, String... others) {
        View controls = screen.findViewById(id("bottomlayout" + suffix));
        int before = controls.getVisibility();
        tap(screen, x, y);
        assertNotEquals(before, controls.getVisibility());
        for (String other : others) {
            assertEquals(View.VISIBLE, screen.findViewById(id("bottomlayout" + other)).getVisibility());
        }
        tap(screen, x, y);
        assertEquals(before, controls.getVisibility());
    }

    /**
     * A drag up on the left half raises the music volume, on the right half the brightness.
     */
    public static void dragsSetVolumeAndBrightness(Activity screen) {
        AudioManager audio = screen.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        int width = screen.getWindow().getDecorView().getWidth();
        int height = screen.getWindow().getDecorView().getHeight();

        drag(screen, width / 4f, height * 0.8f, height * 0.3f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);
        assertEquals(View.GONE, screen.findViewById(R.id.volume_brightness_layout).getVisibility());

        drag(screen, width * 0.75f, height * 0.8f, height * 0.3f);
        assertTrue(screen.getWindow().getAttributes().screenBrightness > 0.5f);
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static void tap(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(activity, now, MotionEvent.ACTION_DOWN, x, y, false);
        touch(activity, now, MotionEvent.ACTION_UP, x, y, false);
    }

    /**
     * A drag from (x, fromY) to (x, toY), then the finger lifts.
     */
    public static void drag(Activity activity, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        touch(activity, now, MotionEvent.ACTION_DOWN, x, fromY, false);
        touch(activity, now, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, false);
        touch(activity, now, MotionEvent.ACTION_MOVE, x, toY, false);
        touch(activity, now, MotionEvent.ACTION_UP, x, toY, false);
    }

    /**
     * One touch event, given to the screen's own onTouchEvent or, toWindow, dispatched to its window.
     */
    private static void touch(Activity activity, long downTime, int action, float x, float y, boolean toWindow) {
        MotionEvent event = MotionEvent.obtain(downTime, downTime + 10, action, x, y, 0);
        if (toWindow) {
            activity.dispatchTouchEvent(event);
        } else {
            activity.onTouchEvent(event);
        }
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
