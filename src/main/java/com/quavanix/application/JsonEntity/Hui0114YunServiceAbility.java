/*
 * Wraps a cloud-service capability reply: three integer codes and a detail object, all in public
 * fields.
 */
package com.quavanix.application.JsonEntity;

import java.io.Serializable;

public class Hui0114YunServiceAbility implements Serializable {

    public int Operation;
    public int Request_Type;
    public int Result;
    public Hui0114YunServiceAbilityValue Value;
}
