// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message.GTTransmitMessage): a
// pass-through message, its payload bytes as the sender gave them.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {

    /**
     * This stub holds only the payload, while Getui's class also carries task and message ids.
     */
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
