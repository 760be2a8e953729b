package aaa.aaa.bbb.permission;

/**
 * <p>Perform request permissions.</p>
 */
public interface RequestExecutor {

    /**
     * Execute request permission.
     */
    void execute();

    /**
     * Cancel request permission.
     */
    void cancel();

}
