// Stand-in for the phone's positioning hardware behind the Gaode and Baidu location clients:
// the position comes from the system property stub.location ("lat,lng", GCJ-02), else a fixed
// point in Xiamen (中山路步行街), a city the backend stand-in's seed serves.
package com.amap.api.standin;

public final class Device {

    public static final double DEFAULT_LAT = 24.455700, DEFAULT_LNG = 118.080700;

    private Device() {
    }

    /** {lat, lng} of the current position. */
    public static double[] position() {
        String s = System.getProperty("stub.location");
        if (s != null && s.contains(",")) {
            try {
                String[] p = s.split(",");
                return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
            } catch (NumberFormatException e) {
                // falls back to the default
            }
        }
        return new double[]{DEFAULT_LAT, DEFAULT_LNG};
    }
}
