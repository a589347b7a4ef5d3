package app.comic.ui;

import com.google.gson.reflect.TypeToken;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.List;

/**
 * 创建类型令牌
 */
public final class ComicListTypeToken extends TypeToken<List<? extends Comic>> {
}
