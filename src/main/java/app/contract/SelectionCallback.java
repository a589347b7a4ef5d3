/*
 * onClear takes nothing; signIn takes one string, like TaskService.signIn does.
 */
package app.contract;

public interface SelectionCallback {
    void onClear();

    void signIn(String str);
}
