// Stand-in for the ADSuyi ad SDK's internals: what has happened to one delivered ad (exposed, closed), so each is reported once.
package cn.zalretro.adsuyi.core.model;

public class AdItem {
    private boolean exposed;
    private boolean closed;

    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
