package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share media type UMEmoji (the app only passes it around).
 */
public class UMEmoji {
}
