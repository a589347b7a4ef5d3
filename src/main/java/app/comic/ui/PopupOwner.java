package app.comic.ui;

/**
 * 持有 PopupHintView、PopupMenuView、PopupSheetView 这几个列表适配器的页面(它们在构造时收到它)。
 * 树中没有谁创建这些适配器,也没有谁用到这个页面的成员。
 */
public interface PopupOwner {
}
