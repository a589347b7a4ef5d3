// Stand-in for the admobile SDK: the image loader the SDK draws its ad pictures with (AdmAdConfig.getImageLoader).
package zalverio.library.ad;

import android.content.Context;
import android.widget.ImageView;

public interface IAdmobileImageLoader {
    void loadImage(Context context, String url, ImageView imageView);
}
