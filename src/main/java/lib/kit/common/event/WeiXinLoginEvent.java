package lib.kit.common.event;

/**
 * EventBus event of a WeChat login result, subscribed by the login screen.
 */
public class WeiXinLoginEvent {
}
