package app.comic.ui

import com.google.gson.reflect.TypeToken
import com.fendedex.comic.mvvm.model.bean.BannerInfo

// 使用TypeToken解决泛型擦除问题
class BannerListType : TypeToken<List<BannerInfo>>()
