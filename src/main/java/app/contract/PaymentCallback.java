/*
 * Five actions; createOrder has the same parameter shape as PayService.createOrder.
 */
package app.contract;

public interface PaymentCallback {
    void loadDisplayPayItem();

    void queryOrderStatus();

    void onPayItem(int i);

    void createOrder(String str, int i, String str2);

    void onPrepare(String str);
}
