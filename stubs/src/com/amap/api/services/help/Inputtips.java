// Stand-in for Gaode's input-tip service: suggests the stand-in places matching the typed text in
// the city, answered on the main thread (code 1000; an empty list when nothing matches).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        if (query.getKeyword() != null && !query.getKeyword().trim().isEmpty()) {
            for (Places.Place p : Places.search(query.getKeyword(), query.getCity())) tips.add(new Tip(p));
        }
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
