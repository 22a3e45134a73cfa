/*
 * A folder screen that stores its paths in OpenGallery.imagesSelected; Done writes
 * "OpenGallery_ViewActivity" to AppHelper.acti_vity, and back writes "Backpress".
 */
package com.quaranor.multiscreenvideoplayer.activities;

import com.lorveno.multiple_media_picker.OpenGalleryView;
import com.quaranor.multiscreenvideoplayer.classes.AppHelper;

/**
 * The folder screen opened from Gallery_ViewActivity.
 */
public class OpenGallery_ViewActivity extends OpenGalleryView {

    @Override
    protected void report(String answer) {
        AppHelper.acti_vity = answer;
    }
}
