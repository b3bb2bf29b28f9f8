// Stand-in for Gaode's reverse-geocoded business area.
package com.amap.api.services.geocoder;

public class BusinessArea {
    private final String name;

    BusinessArea(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
