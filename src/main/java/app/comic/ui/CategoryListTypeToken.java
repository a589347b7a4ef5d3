/*
 * Gson type token for reading JSON back as a List of Category.
 */
package app.comic.ui;

import com.google.gson.reflect.TypeToken;
import com.fendedex.comic.mvvm.model.bean.Category;

import java.util.List;

public final class CategoryListTypeToken extends TypeToken<List<? extends Category>> {
}
