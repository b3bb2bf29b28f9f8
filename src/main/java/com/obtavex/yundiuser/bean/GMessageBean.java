/*
 * Mutable serializable message record of four strings, type, time, content and name, each with a
 * getter and setter. All four start as null, and nothing here parses the time or restricts the
 * type.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class GMessageBean implements Serializable {
    private String type;
    private String time;
    private String content;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
