/*
 * Holds a renter, a rent amount, an int state and two use-period times as a serializable bean. The
 * only constructor takes all five values, so every instance starts with each field assigned; the
 * setters can later replace any of them without checks.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BOrderOtherBean implements Serializable{
    private String renter;
    private float rent;
    private int state;

    private String useCarStartTime;
    private String useCarEndTime;



    /**
     * Stores the arguments unchanged, null Strings included; the two times stay as given text and
     * are not compared.
     */
    public BOrderOtherBean(String renter,float rent,int state,String useCarStartTime,String useCarEndTime){
        this.renter=renter;
        this.rent=rent;
        this.state=state;
        this.useCarStartTime=useCarStartTime;
        this.useCarEndTime=useCarEndTime;
    }


    public String getRenter() {
        return renter;
    }

    public void setRenter(String renter) {
        this.renter = renter;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getRent() {
        return rent;
    }

    public void setRent(float rent) {
        this.rent = rent;
    }

    public String getUseCarStartTime() {
        return useCarStartTime;
    }

    public void setUseCarStartTime(String useCarStartTime) {
        this.useCarStartTime = useCarStartTime;
    }

    public String getUseCarEndTime() {
        return useCarEndTime;
    }

    public void setUseCarEndTime(String useCarEndTime) {
        this.useCarEndTime = useCarEndTime;
    }

}
