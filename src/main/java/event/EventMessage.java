/*
 * An EventBus payload: an immutable pair of a type string naming the event and any data object.
 */
package event;

/**
 * EventBus 消息：type 区分事件，data 携带数据
 */
public class EventMessage {

    public final String type;
    public final Object data;

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
