// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message.GTNotificationMessage): a
// notification shown by the push service. The app only receives it and reads nothing.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
