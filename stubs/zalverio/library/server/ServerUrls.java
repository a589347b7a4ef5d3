// Stand-in for the admobile SDK's server addresses (the ones AdUrlResolver does not write itself); answered by the admobile
// ad server's stand-in (admobileserver.AdmobileAdServer).
package zalverio.library.server;

public final class ServerUrls {
    /** 初始化:上报设备,取机器码 */
    public static final String initUrl = "https://api.adserver.example/ad/init";
    public static final String adStartupUrl = "https://api.adserver.example/ad/startup";
    public static final String adBannerUrl = "https://api.adserver.example/ad/banner";
    public static final String adFlowUrl = "https://api.adserver.example/ad/flow";
    public static final String adNoticeUrl = "https://api.adserver.example/ad/notice";
    /** 激励视频、全屏视频、竖版视频 */
    public static final String adVodUrl = "https://api.adserver.example/ad/vod";
    public static final String sspStartupUrl = "https://sspapi.adserver.example/ad/startup";
    public static final String sspBannerUrl = "https://sspapi.adserver.example/ad/banner";
    public static final String sspFlowUrl = "https://sspapi.adserver.example/ad/flow";

    private ServerUrls() {
    }
}
