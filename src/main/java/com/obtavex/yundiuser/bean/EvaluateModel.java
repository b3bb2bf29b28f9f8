/*
 * Serializable record of one evaluation between a user and a car user. Ids, sexes, interstellar
 * and category are int and default to 0, while the names and reply content are strings.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class EvaluateModel implements Serializable {

    /**
     * userId : 91374
     * userName :
     * userSex : 1
     * interstellar : 5
     * replyContent : 111
     * category : 1
     * carUserId : 93374
     * carUserSex : 1
     * carUserName :
     * carId : 33206
     */

    public int userId;
    public String userName;
    public int userSex;
    public int interstellar;
    public String replyContent;
    public int category;
    public int carUserId;
    public int carUserSex;
    public String carUserName;
    public int carId;
}
