package app.comic.ui

import com.google.gson.reflect.TypeToken
import com.fendedex.comic.mvvm.model.bean.Recommend

// 使用TypeToken解决泛型擦除问题
class RecommendListType : TypeToken<List<Recommend>>()
