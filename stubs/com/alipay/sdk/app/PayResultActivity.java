// Stand-in for the Alipay SDK's pay-result page, as far as the app's code reaches it: its obfuscated string helper b_2.n,
// which starts a StringBuilder with a text.
package com.alipay.sdk.app;

public class PayResultActivity {
    public static final class b_2 {
        private b_2() {
        }

        public static StringBuilder n(String text) {
            return new StringBuilder(text);
        }
    }
}
