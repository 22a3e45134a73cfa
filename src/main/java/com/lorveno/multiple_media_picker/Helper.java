/*
 * Holds one static string that HomeActivity compares against "Back", "Gallery" and "OpenGallery".
 */
package com.lorveno.multiple_media_picker;

public class Helper
{
    public static String activity;
}
