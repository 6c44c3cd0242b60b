// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message.GTCmdMessage): the result of a
// command sent to the push service. The app only receives it (onReceiveCommandResult) and reads nothing.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
