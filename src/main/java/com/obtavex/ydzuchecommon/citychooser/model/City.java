/*
 * Mutable holder of a city name and its pinyin; the no-arg constructor leaves both null until the
 * setters run.
 */
package com.obtavex.ydzuchecommon.citychooser.model;

/**
 * 城市：名称和拼音(按拼音首字母排序、分组)
 */
public class City {
    private String name;
    private String pinyin;

    public City() {
    }

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
