package app.contract;

import com.shulin.tools.bean.Bean;

/**
 * Text and URL both arrive as string beans, with one onError.
 */
public interface TextCallback {
    void onError(Throwable th);

    void onText(Bean<String> bean);

    void onUrl(Bean<String> bean);
}
