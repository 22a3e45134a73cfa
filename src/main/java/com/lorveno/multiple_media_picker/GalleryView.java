package com.lorveno.multiple_media_picker;

import android.content.Intent;

import java.util.ArrayList;

/**
 * The picker opened from the player screens. The single player reads the paths under "result",
 * the two- and four-video players under "resultview", so both carry them.
 */
public class GalleryView extends Gallery {

    @Override
    protected String backWord() {
        return "Backpress";
    }

    @Override
    protected Class<? extends Gallery> folderScreen() {
        return OpenGalleryView.class;
    }

    @Override
    protected void deliver(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths)
                .putStringArrayListExtra("resultview", paths));
    }
}
