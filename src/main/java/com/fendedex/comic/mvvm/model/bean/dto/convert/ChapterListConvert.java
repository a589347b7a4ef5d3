/*
 * Converts a chapter list to and from JSON text for one greenDAO column. Null maps to null in both
 * directions, and a new Gson is created for each call.
 */
package com.fendedex.comic.mvvm.model.bean.dto.convert;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 章节列表与数据库 JSON 文本互转。
 */
public final class ChapterListConvert implements PropertyConverter<List<ChapterList>, String> {

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime. Without it, Gson
     * would fill the list with generic maps instead of ChapterList objects.
     */
    @Override
    public List<ChapterList> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<ChapterList>>() {}.getType());
    }

    /**
     * Null stays null, so the column is stored as SQL NULL rather than as the text "null".
     */
    @Override
    public String convertToDatabaseValue(List<ChapterList> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
