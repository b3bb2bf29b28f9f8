/*
 * A lazily created singleton keeps clientType, userType and userId and copies them into each new
 * DataPacket or HeartBeatPacket. The setters must run before a packet is made, since later changes
 * do not reach packets that already exist.
 */
package com.obtavex.yundilibrary.ydsocket.packet;

public class PacketFactory {
    private static PacketFactory instance = null;
    private int clientType;// 客户端类型
    private int userType;// 用户类型
    public int userId;

    private PacketFactory() {

    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static PacketFactory getInstance() {
        if (instance == null) {
            instance = new PacketFactory();
        }
        return instance;
    }

    public void setDafultParams(int clientType, int userType) {
        this.clientType = clientType;
        this.userType = userType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public DataPacket getDataPacket() {
        return new DataPacket(clientType, userType, userId);

    }

    /**
     * isNewIp 0 here; the variant below passes 1.
     */
    public HeartBeatPacket getHearBeatPacket() {
        return new HeartBeatPacket(clientType, userId, userType, 0);
    }

    /**
     * 获取带新ip标记的心跳包
     */
    public HeartBeatPacket getNetIpHearBeatPacket() {
        return new HeartBeatPacket(clientType, userId, userType, 1);
    }

}
