/*
 * loadRankingTypes takes nothing; onSelected reports one chosen string.
 */
package app.contract;

public interface SelectCallback {
    void loadRankingTypes();

    void onSelected(String str);
}
