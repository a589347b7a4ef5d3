// Stand-in for the ADSuyi Toutiao adapter's internals: a load error handed to an AdLoadHolder.
package cn.zalretro.adsuyi.adapter.toutiao.helper;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
