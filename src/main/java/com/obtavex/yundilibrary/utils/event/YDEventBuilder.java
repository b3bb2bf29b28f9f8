/*
 * Collects what, arg1, arg2 and obj through chained setters, then builds a YDEvent from them.
 */
package com.obtavex.yundilibrary.utils.event;

/**
 * 建造者模式
 */
public class YDEventBuilder {

    /**
     * Fields never set keep Java defaults, 0 or null, and these go into the event as they are.
     */
    private int eventWhat;
    private int eventArg1;
    private int eventArg2;
    private Object eventObj;

    public YDEventBuilder what(int eventWhat) {
        this.eventWhat = eventWhat;
        return this;
    }

    public YDEventBuilder arg1(int eventArg1) {
        this.eventArg1 = eventArg1;
        return this;
    }

    public YDEventBuilder arg2(int eventArg2) {
        this.eventArg2 = eventArg2;
        return this;
    }

    public YDEventBuilder obj(Object eventObj) {
        this.eventObj = eventObj;
        return this;
    }

    /**
     * Each call makes a new YDEvent from the current values. The builder keeps those values, so
     * reusing it carries them into the next event.
     */
    public YDEvent create() {
        return new YDEvent(eventWhat, eventArg1, eventArg2, eventObj);
    }
}
