package com.lorveno.multiple_media_picker;

/**
 * The folder screen opened from GalleryView.
 */
public class OpenGalleryView extends OpenGallery {

    @Override
    protected String backWord() {
        return "Backpress";
    }
}
