package com.lorveno.multiple_media_picker;

import java.util.ArrayList;

/**
 * The videos of one folder ("folder" extra), opened from Gallery. It hands the selection back in
 * imagesSelected instead of the result intent.
 */
public class OpenGallery extends Gallery {

    public static ArrayList<String> imagesSelected = new ArrayList<>();

    @Override
    protected void deliver(ArrayList<String> paths) {
        imagesSelected = paths;
        setResult(RESULT_OK);
    }
}
