package com.obtavex.user.base.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.obtavex.user.base.utils.interfac.FragmentBackHandler;

import java.util.List;

/**
 * 把返回键交给 Fragment 处理: a visible fragment that implements {@link FragmentBackHandler}
 * gets the key first, the newest first.
 */
public class BackHandlerHelper {

    /**
     * @return true if a fragment consumed the back key
     */
    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // A null list returns false at once, so the back stack below is not popped either.
        if (fragments == null) return false;
        // Walks from the end so the most recently added fragment is asked first; the first one
        // that consumes the key ends the walk.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isFragmentBackHandled(child)) {
                return true;
            }
        }
        // Otherwise a fragment on the back stack is popped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity fragmentActivity) {
        return handleBackPress(fragmentActivity.getSupportFragmentManager());
    }

    public static boolean isFragmentBackHandled(Fragment fragment) {
        // A fragment is asked only when it is shown and its user-visible hint is set, which skips
        // hidden pager pages. onBackPressed runs last, only once the other checks pass.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
