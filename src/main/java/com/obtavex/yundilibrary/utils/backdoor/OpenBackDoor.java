/*
 * Opens BackDoorActivity, passing the hosts map as its "Hosts" extra, only after rapid repeated
 * calls. A shared static counter counts the calls, and delayed tasks set it back to zero.
 */
package com.obtavex.yundilibrary.utils.backdoor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.util.HashMap;

/**
 * 打开后门
 */
public enum  OpenBackDoor {

    instance;
    static int clickCount = 0;
    public void openBackDoor(final Activity act, final HashMap<String,String>hosts){

        Handler handler = new  Handler();
        // Each call queues a reset three seconds later on the calling thread's Looper, so the
        // count only climbs while calls come quickly.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                clickCount = 0;
            }
        }, 3000);

        // The check runs before the increment, so the launch is on the 11th call: calls 1-10 raise
        // the count to 10, and call 11 resets it and leaves 1.
        if (clickCount == 10) {
            clickCount = 0;
            Intent intents = new Intent(act, BackDoorActivity.class);
            intents.putExtra("Hosts",hosts);
            act.startActivity(intents);
        }

        clickCount++;
    }


}
