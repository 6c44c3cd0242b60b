/*
 * Subclass of the push SDK's PushService that adds no behavior beyond a public no-argument
 * constructor.
 */
package com.quavanix.pushtools.tools;

import com.igexin.sdk.PushService;

public class Hui0114MyPushService extends PushService {

    public Hui0114MyPushService() {
    }

}
