/*
 * Opens RecommendListActivity for one recommendation section when the attached view is tapped,
 * after recording the click with ClickTracker.
 */
package app.home.recommend;

import android.os.Bundle;
import android.view.View;

import app.track.ClickTracker;
import app.navigation.ActivityNavigator;

import com.fendedex.comic.mvvm.model.bean.Recommend;
import com.fendedex.comic.mvvm.view.activity.RecommendListActivity;

public final class TwoColumnOpenListClick implements View.OnClickListener {
    public final Recommend recommend;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);

        // The activity receives the section's title and id under the keys "title" and "id"; both
        // are read from the recommendation at click time.
        Bundle bundle = new Bundle();
        bundle.putString("title", this.recommend.getTitle());
        bundle.putString("id", this.recommend.getId());

        ActivityNavigator.startActivity(RecommendListActivity.class, bundle);
    }

    public TwoColumnOpenListClick(Recommend recommend) {
        this.recommend = recommend;
    }
}
