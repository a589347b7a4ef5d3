/*
 * Opens the full list for one section; RecommendBlockItem.initView attaches it to the "more" view.
 * On click it passes the view to ClickTracker and puts the section's title and id into a Bundle
 * under "title" and "id". It then starts RecommendListActivity with that Bundle through
 * ActivityNavigator.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityNavigator;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.fendedex.comic.mvvm.view.activity.RecommendListActivity;

public final class RecommendBlockMoreClickListener implements View.OnClickListener {

    public final Recommend recommend;

    public RecommendBlockMoreClickListener(Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Bundle bundle = new Bundle();

        bundle.putString("title", this.recommend.getTitle());
        bundle.putString("id", this.recommend.getId());
        ActivityNavigator navigator = ActivityNavigator.INSTANCE;
        ActivityNavigator.startActivity(RecommendListActivity.class, bundle);
    }
}
