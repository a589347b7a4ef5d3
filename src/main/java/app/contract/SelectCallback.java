package app.contract;

public interface SelectCallback {
    void onRankingTypes();

    void onSelected(String str);
}
