package com.quaranor.multiscreenvideoplayer.classes;

/**
 * Static state shared across screens. It lives only as long as the process, so HomeActivity also
 * saves picked paths through VideoPreference.
 */
public class AppHelper {

    /*Common*/
    /**
     * The picker screen that answered last, or "Back"/"Backpress" when it was left without a
     * choice. acti_vity is the same for the pickers opened from GalleryActivity.
     */
    public static String activity, acti_vity;
    public static String file_path;
    /**
     * Written by HomeActivity for two-video mode, one path per slot.
     */
    public static String file_path1;
    public static String file_path2;
    /**
     * Four-video paths, slots 1 to 4 in the order the picker returned them.
     */
    public static String file_path_1;
    public static String file_path_2;
    public static String file_path_3;
    public static String file_path_4;
    public static String font_path = "fonts/BRLNSR.TTF";
    public static String font_path_bold = "fonts/BRLNSDB.TTF";

    /*Single Video*/
    public static String filepath;
    public static boolean isaudioSingle = false;

    /*Gallery Video*/
    public static String filepath_;
    public static boolean isaudio = false;
    public static int stopsongstop=0, slideshow=0;
    /**
     * The pause flags of the second, third and fourth tiles; stopsongstop is the first tile's.
     */
    public static int stopsongstop2=0, stopsongstop3=0, stopsongstop4=0;

    /*Double Video*/
    public static String filepath1;
    public static String filepath2;
    public static int unhidealllayout=0, doubleResult=0, fourResult=0;
    public static boolean isaudioDoubleOne = false;
    public static boolean isaudioDoubleTwo = false;

    /*Four Video*/
    public static String filepath_1;
    public static String filepath_2;
    public static String filepath_3;
    public static String filepath_4;
    public static boolean isaudioFourOne = false;
    public static boolean isaudioFourTwo = false;
    public static boolean isaudioFourThree = false;
    public static boolean isaudioFourFour = false;
}
