package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share media type UMVideo (the app only passes it around).
 */
public class UMVideo {
}
