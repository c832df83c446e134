/*
 * Static guards that throw IllegalArgumentException, with a message built from the given text,
 * when a condition is false or a reference is null.
 */
package precondition;

public final class Preconditions {

    /**
     * Returns the instance unchanged when the condition holds, so the check can sit inline in an
     * assignment.
     */
    public static <T> T checkStateReturn(
            String state,
            T instance,
            boolean stateCondition) {
        if (!stateCondition) {
            throw new IllegalArgumentException("state should be: " + state);
        }
        return instance;
    }

    public static void checkState(
            String state,
            boolean stateCondition) {
        if (!stateCondition) {
            throw new IllegalArgumentException("state should be: " + state);
        }
    }

    /**
     * For example, checkNotNull("url", null) throws with the message "url can not be null"; a
     * non-null reference is returned as is.
     */
    public static <T> T checkNotNull(String caller, T reference) {
        if (reference == null) {
            throw new IllegalArgumentException(caller + " can not be null");
        }
        return reference;
    }

}
