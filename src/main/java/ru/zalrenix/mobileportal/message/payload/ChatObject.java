/*
 * Base type for feed rows; getType separates date headers (0) from messages (above 0).
 */
package ru.zalrenix.mobileportal.message.payload;

public abstract class ChatObject {
    public static final int TYPE_DATE = 0;
    public static final int TYPE_GENERAL_RIGHT = 1;
    public static final int TYPE_GENERAL_LEFT = 2;
    public abstract int getType(int position);
}
