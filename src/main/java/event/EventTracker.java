/*
 * Wraps a type and its data in an EventMessage and posts it on EventBus's default bus.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过 EventBus 发送 EventMessage
 */
public final class EventTracker {

    public static void post(String type, Object data) {
        EventBus.getDefault().post(new EventMessage(type, data));
    }
}
