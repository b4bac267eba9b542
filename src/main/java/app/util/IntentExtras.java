/*
 * Holds the intent extra keys that the photo picker's caller and its result share, plus one
 * timeout value in milliseconds.
 */
package app.util;

public class IntentExtras {

    public static final String NUM_OF_PHOTOS = "EXTRA_NUM_OF_PHOTOS";
    public static final String CURRENT_INDEX = "EXTRA_CURRENT_INDEX_SELECTED";
    public static final String PHOTO_MODEL_LIST = "EXTRA_PHOTO_MODEL_LIST";
    public static final String CHANGED_PHOTOS = "EXTRA_CHANGED_PHOTOS";
    public static final long TIMEOUT_MS = 300;
    public static final String PHOTO_STYLE = "EXTRA_PHOTO_STYPE";
}
