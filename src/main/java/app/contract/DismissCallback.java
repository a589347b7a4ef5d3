/*
 * Single no-argument logout action that returns nothing, unlike TaskService.logout, which returns
 * an Observable.
 */
package app.contract;

public interface DismissCallback {
    void logout();
}
