package com.quavanix.application.JsonEntity;

import java.io.Serializable;

/**
 * Device reply to the hardware-info (7) and reboot (11) operations.
 */
public class Hui0114DevHardInfoRet implements Serializable {
    /**
     * The capitalised names are spelled as the reply's keys are.
     */
    public int Result;
    public Hui0114DevHardInfo Value;
}
