/*
 * Gson TypeToken subclass that captures List<TextItem> for generic deserialization.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TextItemListType extends TypeToken<List<TextItem>> {
}
