/*
 * Converts a list of DownloadComicBean to and from JSON text for one greenDAO column. Null maps to
 * null both ways.
 */
package com.fendedex.comic.mvvm.model.bean.dto.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 下载章节列表与数据库 JSON 文本互转。
 */
public final class ComicWorkIdsConvert implements PropertyConverter<List<DownloadComicBean>, String> {

    /**
     * A TypeToken is needed here for the same reason as in ChapterListConvert: a plain List class
     * would lose the element type at runtime.
     */
    @Override
    public List<DownloadComicBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<DownloadComicBean>>() {}.getType());
    }

    /**
     * Each call serializes with a fresh Gson. A null list is returned as null.
     */
    @Override
    public String convertToDatabaseValue(List<DownloadComicBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
