package com.obtavex.yundiuser.view.widget.imagecheck;

import java.util.ArrayList;

/**
 * Photos picked for upload, shared by the photo-upload screen and its view model: drr holds the
 * local file paths still to upload (sent from the end backwards), info what belongs to them. The
 * screen clears both when it closes.
 */
public class Bimp {
    /**
     * These are static, so the lists outlive any one screen and last until cleared or until the
     * process ends.
     */
    public static ArrayList<String> drr = new ArrayList<String>();
    public static ArrayList<String> info = new ArrayList<String>();
}
