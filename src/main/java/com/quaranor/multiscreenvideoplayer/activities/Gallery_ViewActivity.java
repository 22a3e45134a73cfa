/*
 * Plain Gallery delivery, with the paths under "result" only and the answers in
 * AppHelper.acti_vity: Done writes "Gallery_ViewActivity", and back writes "Backpress".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.Gallery;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The picker opened from GalleryActivity.
 */
public class Gallery_ViewActivity extends Gallery {

    @Override
    protected void report(String answer) {
        AppHelper.acti_vity = answer;
    }

    @Override
    protected Class<? extends Gallery> folderScreen() {
        return OpenGallery_ViewActivity.class;
    }

    /**
     * Takes GalleryView's back word without its second "resultview" extra.
     */
    @Override
    protected String backWord() {
        return "Backpress";
    }
}
