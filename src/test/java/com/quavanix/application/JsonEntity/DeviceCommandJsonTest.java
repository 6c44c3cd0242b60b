/*
 * Checks the fastjson mapping of device command beans to bytes and of a device reply back to a
 * bean, with the field names the device messages use.
 */
package com.quavanix.application.JsonEntity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorreTia.play.Hui0114ReqDevAbilityLevel;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/**
 * Plain JUnit, no Robolectric runner.
 */
public class DeviceCommandJsonTest {

    @Test
    public void commandBeansEncodeWithTheDeviceFieldNames() {
        Hui0114ReqDevAbilityLevel level = new Hui0114ReqDevAbilityLevel();
        level.setOperation(109);
        // Request_Type is never set, so its default 0 is written; the exact string also fixes the
        // key order.
        assertEquals("{\"Operation\":109,\"Request_Type\":0}", new String(level.toBytes(), StandardCharsets.UTF_8));

        DevSetWifiReq wifi = new DevSetWifiReq();
        wifi.setValue(new DevSetWifiReq.ValueBean("home", "secret", "42"));
        JSONObject json = JSON.parseObject(new String(wifi.toBytes(), StandardCharsets.UTF_8));
        // Operation 4 and Request_Type 1 come from the bean itself; the test sets only the Wi-Fi
        // value, whose third field isn't checked.
        assertEquals(4, json.getIntValue("Operation"));
        assertEquals(1, json.getIntValue("Request_Type"));
        assertEquals("home", json.getJSONObject("Value").getString("Wifi_Ssid"));
        assertEquals("secret", json.getJSONObject("Value").getString("Wifi_Pwd"));
    }

    @Test
    public void deviceReplyDecodes() {
        // Keys match the field names exactly, so each value lands in its field.
        Hui0114DevHardInfo info = JSON.parseObject(
                "{\"Dev_Model\":\"IPC-200\",\"Channel_Num\":4,\"P2P_Version\":\"p2p-1\",\"Sys_Version\":\"v2.3\"}",
                Hui0114DevHardInfo.class);
        assertEquals("IPC-200", info.Dev_Model);
        assertEquals(4, info.Channel_Num);
        assertEquals("p2p-1", info.P2P_Version);
        assertEquals("v2.3", info.Sys_Version);
    }
}
