package aaa.aaa.bbb.permission;

/**
 * <p>Define the action.</p>
 */
public interface Action<T> {

    /**
     * Perform action.
     */
    void onAction(T data);
}
