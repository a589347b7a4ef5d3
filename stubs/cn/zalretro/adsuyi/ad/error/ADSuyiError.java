// Stand-in for the ADSuyi ad SDK: an ad error (code + message).
package cn.zalretro.adsuyi.ad.error;

public class ADSuyiError {
    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /** 带上广告源与广告位的错误 */
    public static ADSuyiError createErrorDesc(String platform, String platformPosId, int code, String error) {
        return new ADSuyiError(code, "platform: " + platform + ", platformPosId: " + platformPosId + ", " + error);
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error='" + error + "'}";
    }
}
