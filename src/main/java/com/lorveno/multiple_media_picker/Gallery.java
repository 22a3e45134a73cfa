package com.lorveno.multiple_media_picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * The media picker, started for result with "title", "mode" (3: videos) and "maxSelection". It
 * lists the folders that hold the device's videos, then the videos themselves; a tap on a video
 * selects or unselects it, a tap on a folder opens that folder's videos in OpenGallery. Done hands
 * the selection back in the order it was made and names this screen in Helper.activity; back
 * names "Back" there instead.
 */
public class Gallery extends Activity {

    static final int OPEN_FOLDER = 2;

    private final ArrayList<String> folders = new ArrayList<>();
    private final ArrayList<String> videos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private final ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int maxSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelection = getIntent().getIntExtra("maxSelection", 1);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(20);
        title.setPadding(24, 24, 24, 24);
        ListView list = new ListView(this);
        Button done = new Button(this);
        done.setText(android.R.string.ok);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(title);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done);
        setContentView(layout);

        loadVideos(getIntent().getStringExtra("folder"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        showRows();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < folders.size()) {
                    Intent intent = new Intent(Gallery.this, folderScreen());
                    intent.putExtras(getIntent());
                    intent.putExtra("folder", folders.get(position));
                    startActivityForResult(intent, OPEN_FOLDER);
                } else {
                    toggle(videos.get(position - folders.size()));
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(Gallery.this, "Select a video first", Toast.LENGTH_SHORT).show();
                    return;
                }
                report(Gallery.this.getClass().getSimpleName());
                deliver(new ArrayList<>(selected));
                finish();
            }
        });
    }

    /**
     * The device's videos from the media store; with a folder, only that folder's videos and no
     * folder rows.
     */
    private void loadVideos(String folder) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String parent = new File(path).getParent();
                if (folder == null && !folders.contains(parent)) {
                    folders.add(parent);
                }
                if (folder == null || folder.equals(parent)) {
                    videos.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String video) {
        if (selected.contains(video)) {
            selected.remove(video);
        } else if (selected.size() < maxSelection) {
            selected.add(video);
        } else {
            Toast.makeText(this, "You can select up to " + maxSelection, Toast.LENGTH_SHORT).show();
            return;
        }
        showRows();
    }

    private void showRows() {
        rows.clear();
        for (String folder : folders) {
            rows.add("\u25B8 " + new File(folder).getName());
        }
        for (String video : videos) {
            int number = selected.indexOf(video) + 1;
            rows.add((number > 0 ? "[" + number + "] " : "") + new File(video).getName());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A folder screen that confirmed has already handed the paths back and named itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_FOLDER && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        report(backWord());
        super.onBackPressed();
    }

    /**
     * Names the screen that answered, or the back word, where this screen's callers read it.
     */
    protected void report(String answer) {
        Helper.activity = answer;
    }

    protected String backWord() {
        return "Back";
    }

    protected Class<? extends Gallery> folderScreen() {
        return OpenGallery.class;
    }

    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }
}
