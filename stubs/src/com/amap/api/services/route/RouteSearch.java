// Stand-in for Gaode's route planning service: plans a drive as a straight path from the start
// through any passed points to the end, with its haversine length and a duration at a fixed
// speed (com.amap.api.standin.Places.SPEED), and answers on the main thread (code 1000).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Routes along no roads: the drive is straight segments from the start through the passed points
 * to the end, so mode and the avoid areas change nothing, unlike the library, which plans along
 * roads by those settings.
 */
public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public List<LatLonPoint> getPassedByPoints() { return passedBy; }
    }

    private OnRouteSearchListener listener;

    /**
     * The context is ignored here; the answer is computed locally rather than fetched from the
     * service.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        // the points are copied now: callers may change theirs before the answer comes
        List<LatLonPoint> points = new ArrayList<>();
        points.add(copy(query.getFromAndTo().getFrom()));
        if (query.getPassedByPoints() != null) for (LatLonPoint p : query.getPassedByPoints()) points.add(copy(p));
        points.add(copy(query.getFromAndTo().getTo()));
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            float d = (float) Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            List<LatLonPoint> line = new ArrayList<>();
            line.add(a);
            line.add(b);
            steps.add(new DriveStep(line, d));
            total += d;
        }
        DrivePath path = new DrivePath(total, Places.duration(total), steps);
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path));
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDriveRouteSearched(result, 1000);
            }
        });
    }

    private static LatLonPoint copy(LatLonPoint p) {
        return new LatLonPoint(p.getLatitude(), p.getLongitude());
    }
}
