/*
 * onCancel takes nothing; claimTaskGold passes two strings, the same shape as
 * TaskService.addTaskGold.
 */
package app.contract;

public interface ConfirmCallback {
    void onCancel();

    void claimTaskGold(String str, String str2);
}
