/*
 * A folder screen whose Done stores the paths in OpenGallery.imagesSelected and writes
 * "OpenGalleryViewActivity" to AppHelper.activity, while back writes "Backpress".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.OpenGalleryView;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The folder screen opened from GalleryViewActivity.
 */
public class OpenGalleryViewActivity extends OpenGalleryView {

    @Override
    protected void report(String answer) {
        AppHelper.activity = answer;
    }
}
