/*
 * Enum of notification channels. Each constant's name doubles as its id, so renaming a constant
 * changes the id it matches.
 */
package core;

/**
 * Notification channels; each name is the channel id the server sends as android_channel_id.
 */
public enum ChannelType {
    Mfua,
    Antiplagiat,
    Gradebook,
    News
}
