/*
 * Gallery with its answers sent to AppHelper.activity: Done writes "GalleryVideosActivity", the
 * simple name of this subclass, and back writes "Back".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.Gallery;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The picker opened from the home screen.
 */
public class GalleryVideosActivity extends Gallery {

    @Override
    protected void report(String answer) {
        AppHelper.activity = answer;
    }

    /**
     * Folder rows open OpenGalleryActivity.
     */
    @Override
    protected Class<? extends Gallery> folderScreen() {
        return OpenGalleryActivity.class;
    }
}
