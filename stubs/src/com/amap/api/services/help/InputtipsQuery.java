// Stand-in for Gaode's input-tip query: what has been typed and the city to look in.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword, city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }
    public String getCity() { return city; }
}
