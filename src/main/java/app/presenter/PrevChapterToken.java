package app.presenter;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.google.gson.reflect.TypeToken;
import com.shulin.tools.bean.Bean;

/**
 * 上一章详情(Bean<ChapterDetails>)的 Gson 类型
 */
public final class PrevChapterToken extends TypeToken<Bean<ChapterDetails>> {
}
