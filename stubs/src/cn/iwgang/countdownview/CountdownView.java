package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the iwgang CountdownView widget: a TextView made from the layout, with the end
 * listener interface its host implements. The app never starts a count on it, so it holds no
 * timer.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
