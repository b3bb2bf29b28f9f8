// Stand-in for the map vendors' search servers (Gaode and Baidu geocoding, POI, input tips and
// route planning), which can't be reached here: answers from the small place list places.txt
// beside this file, shared by the com.amap and com.baidu stand-ins.
package com.amap.api.standin;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** How far from a point a place may lie and still give its address and city: 50 km. */
    public static final double NEAR = 50_000;

    /** Fixed driving speed used for route durations: 30 km/h, in metres per second. */
    public static final double SPEED = 30 / 3.6;

    public static final class Place {
        public final String name, address, city, district, province, adcode;
        public final double lat, lng;

        Place(String[] f) {
            name = f[0]; address = f[1]; city = f[2]; district = f[3]; province = f[4]; adcode = f[5];
            lat = Double.parseDouble(f[6]); lng = Double.parseDouble(f[7]);
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try {
                InputStream in = Places.class.getResourceAsStream("places.txt");
                if (in == null) {
                    in = new FileInputStream(new File("stubs/src/com/amap/api/standin/places.txt"));
                }
                BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                for (String line; (line = r.readLine()) != null; ) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) list.add(new Place(line.split("\\|")));
                }
                r.close();
            } catch (Exception e) {
                // no place list: every search finds nothing
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Places whose name or address holds the keyword, in the given city when one is given. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (Place p : all()) {
            if (!inCity(p, city)) continue;
            if (key.isEmpty() || p.name.contains(key) || p.address.contains(key) || key.contains(p.name)) found.add(p);
        }
        return found;
    }

    static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim().replaceAll("[市省]$", "");
        return p.city.contains(c) || p.province.contains(c) || p.district.contains(c) || p.adcode.equals(city.trim());
    }

    /** The place nearest to the point, or null when none lies within NEAR of it. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = NEAR;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** Places within radius metres of the point, nearest first; the nearest place when none is. */
    public static List<Place> around(final double lat, final double lng, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place p : all()) if (distance(lat, lng, p.lat, p.lng) <= radius) found.add(p);
        if (found.isEmpty() && nearest(lat, lng) != null) found.add(nearest(lat, lng));
        Collections.sort(found, (a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        return found;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Seconds a route of the given length takes at SPEED. */
    public static long duration(double metres) {
        return Math.round(metres / SPEED);
    }

    /** Delivers a result later on the main thread, as the SDKs call their listeners back. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Baidu BD-09 to GCJ-02. */
    public static double[] bdToGcj(double lat, double lng) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
        double t = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
        return new double[]{z * Math.sin(t), z * Math.cos(t)};
    }

    /** GCJ-02 to Baidu BD-09. */
    public static double[] gcjToBd(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000 / 180);
        double t = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000 / 180);
        return new double[]{z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065};
    }
}
