// Stand-in for the ADSuyi ad SDK: result of an image load (override what you need).
package cn.zalretro.adsuyi.listener;

public class ADSuyiImageLoaderCallback {

    public void onSuccess() {
    }

    public void onError() {
    }
}
