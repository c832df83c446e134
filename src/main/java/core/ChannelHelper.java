/*
 * Holds only an empty static init, so calling it once or many times has no effect.
 */
package core;

/**
 * Called before each channel is created; it has nothing to prepare.
 */
public final class ChannelHelper {

    public static void init() {
    }
}
