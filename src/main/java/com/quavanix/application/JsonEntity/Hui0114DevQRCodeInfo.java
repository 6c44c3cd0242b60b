package com.quavanix.application.JsonEntity;

/**
 * Decrypted JSON of a device's password QR code: who asks (type 0 admin, 1 user), the device MAC,
 * when the code was made and where the answer may be sent.
 */
public class Hui0114DevQRCodeInfo {
    /**
     * Type 0 is an admin request and 1 a user request. No other value is given a meaning here.
     */
    private int type;
    private String mac;
    private long time;
    /**
     * Fields that a code leaves out keep Java defaults: null for the strings and 0 for type and
     * time.
     */
    private String email;
    private String area;
    private String phone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
