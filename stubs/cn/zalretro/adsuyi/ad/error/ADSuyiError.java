// Stand-in for the ADSuyi ad SDK: an ad error (code + message); a request's error is updated as its sources fail.
package cn.zalretro.adsuyi.ad.error;

public class ADSuyiError {
    private int code;
    private String error;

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error='" + error + "'}";
    }
}
