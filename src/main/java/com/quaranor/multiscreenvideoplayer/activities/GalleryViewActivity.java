/*
 * GalleryView with its answers sent to AppHelper.activity: Done writes "GalleryViewActivity", back
 * writes "Backpress", and the paths travel under both "result" and "resultview".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.Gallery;
import com.lorveno.multiple_media_picker.GalleryView;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The picker opened from the player screens.
 */
public class GalleryViewActivity extends GalleryView {

    @Override
    protected void report(String answer) {
        AppHelper.activity = answer;
    }

    /**
     * Folder rows open OpenGalleryViewActivity.
     */
    @Override
    protected Class<? extends Gallery> folderScreen() {
        return OpenGalleryViewActivity.class;
    }
}
