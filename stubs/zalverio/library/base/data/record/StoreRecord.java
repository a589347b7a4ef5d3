// Stand-in for the admobile SDK's internals: a stored text value with the time it was saved.
package zalverio.library.base.data.record;

public class StoreRecord {
    private final String content;
    private final long saveTime;

    public StoreRecord(String content, long saveTime) {
        this.content = content;
        this.saveTime = saveTime;
    }

    public String getContent() {
        return content;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
