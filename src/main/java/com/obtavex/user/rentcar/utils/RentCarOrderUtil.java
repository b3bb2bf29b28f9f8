/*
 * Converts an order's main and minor state pair into a category code from 0 to 6.
 */
package com.obtavex.user.rentcar.utils;

public class RentCarOrderUtil {


    /**
     * Maps an order's main state and minor state to an order category code.
     */

    public static int getAppOrderCategory(int mainState, int minState) {
        // Rules are checked in order, so the main-state rules win. (2, 1) gives 2, while minor
        // state 3 gives 4 for any other main state, for example (1, 3). Unmatched pairs give 0.
        if ((mainState == 1 && (minState == 1 || minState == 2))) {

            return 1;
        }
        else if (mainState == 2 && minState == 1) {
            return 2;
        }
        else if (mainState == 2 && minState == 2) {
            return 3;
        }
        else if (minState == 3) {
            return 4;
        }
        else if (minState == 6) {
            return 5;
        }
        else if (minState == 4 || minState == 5) {
            return 6;
        }
        return 0;
    }

}
