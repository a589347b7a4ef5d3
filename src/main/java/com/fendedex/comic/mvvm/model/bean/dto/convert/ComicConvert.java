/*
 * Converts a Comic to and from JSON text for one greenDAO column. Null maps to null both ways, and
 * each call builds its own Gson.
 */
package com.fendedex.comic.mvvm.model.bean.dto.convert;

import com.fendedex.comic.mvvm.model.bean.Comic;
import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 漫画信息与数据库 JSON 文本互转。
 */
public final class ComicConvert implements PropertyConverter<Comic, String> {

    /**
     * Comic is not generic, so the plain class literal is enough to tell Gson the target type.
     */
    @Override
    public Comic convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, Comic.class);
    }

    /**
     * A null comic stays null, so bindValues leaves its column unbound.
     */
    @Override
    public String convertToDatabaseValue(Comic entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
