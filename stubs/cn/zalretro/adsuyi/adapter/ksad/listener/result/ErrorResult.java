// Stand-in for the ADSuyi Kuaishou adapter's internals: a failed Kuaishou load.
package cn.zalretro.adsuyi.adapter.ksad.listener.result;

public class ErrorResult {
    private final int code;
    private final String message;

    public ErrorResult(int code, String message) {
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
