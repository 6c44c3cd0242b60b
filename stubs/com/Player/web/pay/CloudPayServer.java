// Stand-in for the vendor's cloud-storage payment server (reached in the real app at the pay server
// address the cloud client hands out): it keeps, per device channel, whether cloud storage was
// bought. A purchase always answers unpaid; only a test's own call to setPaid may mark one paid.
package com.Player.web.pay;

import android.os.Handler;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public class CloudPayServer {
    /** Message.what of a reply: the service is bought. */
    public static final int PAID = 0;
    /** Message.what of a reply: the service is not bought (or the payment did not go through). */
    public static final int UNPAID = 1;

    private static final CloudPayServer INSTANCE = new CloudPayServer();

    private final Set<String> paid = new HashSet<>();

    public static CloudPayServer getInstance() {
        return INSTANCE;
    }

    /** Answers on handler whether cloud storage is bought for the device channel. */
    public void queryService(String umid, int channel, Handler handler) {
        boolean bought;
        synchronized (paid) {
            bought = paid.contains(umid + "/" + channel);
        }
        handler.sendMessage(Message.obtain(handler, bought ? PAID : UNPAID));
    }

    /** A purchase: no payment can complete here, so it answers unpaid. */
    public void buy(String umid, int channel, Handler handler) {
        handler.sendMessage(Message.obtain(handler, UNPAID));
    }

    /** For tests only: marks the device channel as paid or not. */
    public void setPaid(String umid, int channel, boolean isPaid) {
        synchronized (paid) {
            if (isPaid) paid.add(umid + "/" + channel);
            else paid.remove(umid + "/" + channel);
        }
    }
}
