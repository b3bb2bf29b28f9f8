// Stand-in for Gaode's geocoding service: finds addresses among the stand-in places by keyword and
// city, reverse-geocodes to the nearest place, and answers the listener on the main thread
// (code 1000; a null result when nothing matches).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        // The search runs here on the caller's thread and only the answer is posted, whereas the
        // SDK runs it in the background.
        List<GeocodeAddress> list = new ArrayList<>();
        for (Places.Place p : Places.search(query.getLocationName(), query.getCity())) list.add(new GeocodeAddress(p));
        final GeocodeResult result = list.isEmpty() ? null : new GeocodeResult(list);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(result, 1000);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude(), lng = query.getPoint().getLongitude();
        Places.Place near = Places.nearest(lat, lng);
        final RegeocodeResult result = near == null ? null
                : new RegeocodeResult(new RegeocodeAddress(near, Places.around(lat, lng, query.getRadius())));
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
