package com.mellerel.common.bean;

/**
 * 角色信息
 */
public class GameInfor {
    private String role_type;
    private String service_name;
    private String service_id;
    private String role_id;
    private String role_name;
    private String role_level;
    private String describe;
    private String money;
    private String experience;
    private String vip;
    private String partyName;
    private String role_time;

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRole_level(String role_level) {
        this.role_level = role_level;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRole_time(String role_time) {
        this.role_time = role_time;
    }
}
