/*
 * Opens DownloadComicReadActivity for one downloaded comic. On click it logs the view, serialises
 * the bean to JSON with StatisticsHelper and passes that string under the key "DATA" in the start
 * bundle.
 */
package app.download.holder;

import android.os.Bundle;
import android.view.View;

import app.track.ClickTracker;
import app.navigation.ActivityNavigator;
import app.util.StatisticsHelper;

import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.fendedex.comic.mvvm.view.activity.DownloadComicReadActivity;

public final class DownloadComicClickListener implements View.OnClickListener {
    public final DownloadComicBean bean;

    public DownloadComicClickListener(DownloadComicBean downloadComicBean) {
        this.bean = downloadComicBean;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Bundle bundle = new Bundle();
        StatisticsHelper statisticsHelper = StatisticsHelper.INSTANCE;
        // The bean is serialised at click time, so changes made to its fields after binding are
        // included.
        bundle.putString("DATA", statisticsHelper.toJson(this.bean));
        ActivityNavigator.INSTANCE.startActivity(DownloadComicReadActivity.class, bundle);
    }
}
