/*
 * A folder screen whose Done stores the paths in OpenGallery.imagesSelected and writes
 * "OpenGalleryActivity" to AppHelper.activity, while back writes "Back".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.OpenGallery;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The folder screen opened from GalleryVideosActivity.
 */
public class OpenGalleryActivity extends OpenGallery {

    @Override
    protected void report(String answer) {
        AppHelper.activity = answer;
    }
}
