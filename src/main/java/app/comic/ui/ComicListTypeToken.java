package app.comic.ui;

import com.google.gson.reflect.TypeToken;
import com.fendedex.comic.mvvm.model.bean.Comic;

import java.util.List;

public final class ComicListTypeToken extends TypeToken<List<? extends Comic>> {
}
