package app.contract;

public interface ReaderService {
    void updateFont(String str, String str2);

    void updateIndex(String str, int i);

    void updateSource(String str, String str2);

    void updateStyle(String str, String str2);
}
