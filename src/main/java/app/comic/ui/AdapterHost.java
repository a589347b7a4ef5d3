package app.comic.ui;

/**
 * 持有 {@link ShelfBaseAdapter} 的页面(构造时传入)
 */
public interface AdapterHost {
}
