/*
 * Finds layouts and view ids by name at run time through the app's resources and inflates layouts.
 * One shared instance is built from the application context of the first caller's Context.
 */
package app.gifview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import app.util.Logger;

public class ViewLoader {

  public volatile static ViewLoader instance;
  public Resources resources;
  public LayoutInflater inflater;
  public Context context = null;

  /**
   * If the constructor throws, the error is printed and null is returned, and the next call tries
   * to build the instance again.
   */
  public static ViewLoader getInstance(Context context) {
    if (instance == null) {
      try {
        instance = new ViewLoader(context);
      } catch (Exception e) {
        e.printStackTrace();
        e.toString();
        int i;
        i = Logger.level;
      }
    }
    return instance;
  }

  /**
   * Stores the application context instead of the given one, so the loader does not hold on to the
   * caller's Context.
   */
  public ViewLoader(Context context) {
    if (context != null) {
      this.context = context.getApplicationContext();
    }
    this.resources = this.context.getResources();
    this.inflater = LayoutInflater.from(this.context);
  }

  public View inflateLayout(String layoutName) {
    if ((this.resources != null)) {
      // getIdentifier returns 0 for an unknown name, so 0 leads to null instead of an inflate
      // call.
      int resid = resources.getIdentifier(layoutName, "layout", context.getPackageName());
      if (this.inflater != null && resid != 0) {
        return this.inflater.inflate(resid, null);
      }
      return null;
    }
    return null;
  }

  public int getResourceId(String idName) {
    if (this.resources == null) {
      return 0;
    }
    // Returns 0 when resources are missing or when the name is not an id in this package.
    return this.resources.getIdentifier(idName, "id", this.context.getPackageName());
  }
}
