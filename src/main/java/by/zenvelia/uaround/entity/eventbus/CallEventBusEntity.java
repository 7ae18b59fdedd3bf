package by.zenvelia.uaround.entity.eventbus;

/**
 * A call signal from the other side, posted on the EventBus for the call screen.
 */
public class CallEventBusEntity {

    public enum CALL_EVENT {
        BYE, BYE_BUSY, BYE_VIDEO, VIDEOCALL, VIDEOANSWER, AUDIOANSWER, MEDIA_PAUSE, MEDIA_RESUME, VIDEO_PAUSE
    }

    public final CALL_EVENT event;

    public CallEventBusEntity(CALL_EVENT event) {
        this.event = event;
    }
}
