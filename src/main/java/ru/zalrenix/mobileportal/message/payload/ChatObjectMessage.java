/*
 * Row wrapping one Message; getType returns TYPE_GENERAL_LEFT (2) for every position, and this
 * class never yields TYPE_GENERAL_RIGHT.
 */
package ru.zalrenix.mobileportal.message.payload;

public class ChatObjectMessage extends ChatObject {
    Message message;

    public ChatObjectMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @Override
    public int getType(int position) {
        return TYPE_GENERAL_LEFT;
    }
}
