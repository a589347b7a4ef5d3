package app.event;

/**
 * EventBus 消息:code 区分事件,data 为附带数据(可为 null)。
 */
public final class EventMessage<T> {

    /**
     * Presenters post code 99 with null data when no network is available.
     */
    public final int code;
    public final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /** 同 {@link #code} */
    public int getType() {
        return code;
    }

    /** 同 {@link #code} */
    public int getA() {
        // Same value as getType. Both getters return code.
        return code;
    }

    /** 同 {@link #data} */
    public T getArg() {
        return data;
    }
}
