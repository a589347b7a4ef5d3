package app.presenter;

import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.google.gson.reflect.TypeToken;
import com.shulin.tools.bean.Bean;

/**
 * 下一章详情(Bean<ChapterDetails>)的 Gson 类型
 */
public final class NextChapterToken extends TypeToken<Bean<ChapterDetails>> {
}
