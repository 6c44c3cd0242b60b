/*
 * Cloud-service capability flags as public ints, plus a platform array that stays null until it is
 * assigned.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

/**
 * 云服务能力
 */
public class Hui0114YunServiceAbilityValue implements Serializable {
    public int enable;//是否支持云服务功能
    public int ena_file;//是否支持网络存储
    public int ena_alarm;

    public int[] platform;
}
