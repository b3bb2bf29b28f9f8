package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share media type UMusic (the app only passes it around).
 */
public class UMusic {
}
