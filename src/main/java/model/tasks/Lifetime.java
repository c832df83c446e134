package model.tasks;

/**
 * The return type of TaskListResponse.getLifetime, which always returns null; nothing reads it.
 */
public class Lifetime {
}
