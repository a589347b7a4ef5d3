package device.info;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@TargetApi(12)
public class ViewUtils {

    public static LruCache<Class, String> classNameCache = new LruCache<Class, String>(100);

    public static String getCachedClassName(Class cls) {
        String className = classNameCache.get(cls);
        if (TextUtils.isEmpty(className)) {
            className = cls.getSimpleName();
            if (TextUtils.isEmpty(className)) {
                className = "Anonymous";
            }
            classNameCache.put(cls, className);

            if (ViewTypeHelper.disabled || ViewTypeHelper.failed || ViewTypeHelper.found) {
                return className;
            }

            if (className.contains("RecyclerView")) {
                try {
                    if (ViewTypeHelper.findField(cls) != null && ViewTypeHelper.adapterField != null) {
                        ViewTypeHelper.adapterClass = cls;
                        ViewTypeHelper.found = true;
                    }
                } catch (Exception exception) {
                    Logger.logError("U SHALL NOT PASS!", exception);
                }
            }
        }

        return className;
    }

    public static ArrayList<String> collectText(View view, String contentDescription) {
        String text = null;
        ArrayList<String> items = null;

        // 84159244: tag holding a text that overrides the view's own content
        if (view.getTag(84159244) != null) {
            text = String.valueOf(view.getTag(84159244));
        } else if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            items = new ArrayList<String>(count);
            for (int index = 0; index < count; ++index) {
                final View viewItem = viewGroup.getChildAt(index);
                if (viewItem.getVisibility() == View.VISIBLE) {
                    items.addAll(collectText(viewItem, null));
                } else {
                    break;
                }
            }
        } else if (view instanceof EditText) {
            // 84159251: tag that allows reading the text of an EditText
            if (view.getTag(84159251) != null) {
                final EditText editText = (EditText) view;
                final int inputType = editText.getInputType()
                        & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);

                final boolean ignore = inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                        || inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                        || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                if (!ignore) {
                    CharSequence charSequence = null;
                    try {
                        Field mTextField = TextView.class.getDeclaredField("mText");
                        mTextField.setAccessible(true);
                        charSequence = (CharSequence) mTextField.get(editText);
                    } catch (Throwable t) {
                        Logger.logError("U SHALL NOT PASS!", t);
                    }
                    if (charSequence == null) {
                        charSequence = "";
                    }
                    text = charSequence.toString();
                }
            }
        } else if (view instanceof RatingBar) {
            final RatingBar ratingBar = (RatingBar) view;
            text = String.valueOf(ratingBar.getRating());
        } else if (view instanceof Spinner) {
            final Spinner spinner = (Spinner) view;
            final Object selectedItem = spinner.getSelectedItem();
            if (selectedItem instanceof String) {
                text = (String) selectedItem;
            } else {
                final View selectedView = spinner.getSelectedView();
                if (selectedView instanceof TextView) {
                    final TextView textView = (TextView) selectedView;
                    if (textView.getText() != null) {
                        text = textView.getText().toString();
                    }
                }
            }
        } else if (view instanceof SeekBar) {
            final SeekBar seekBar = (SeekBar) view;
            text = String.valueOf(seekBar.getProgress());
        } else if (view instanceof RadioGroup) {
            final RadioGroup radioGroup = (RadioGroup) view;
            int checkedId = radioGroup.getCheckedRadioButtonId();
            final View selectedView = radioGroup.findViewById(checkedId);
            if (selectedView != null && selectedView instanceof RadioButton) {
                final RadioButton radioButton = (RadioButton) selectedView;
                if (radioButton.getText() != null) {
                    text = radioButton.getText().toString();
                }
            }
        } else if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            if (textView.getText() != null) {
                text = textView.getText().toString();
            }
        } else if (view instanceof ImageView) {
            if (!TextUtils.isEmpty(contentDescription)) {
                text = contentDescription;
            }
        } else {
            boolean urlRead = false;
            if (view instanceof WebView) {
                boolean isDestroyed = false;
                final WebView webView = (WebView) view;
                try {
                    Field mProviderField = WebView.class.getDeclaredField("mProvider");
                    mProviderField.setAccessible(true);
                    Object mProviderObj = mProviderField.get(webView);
                    if ("android.webkit.WebViewClassic".equals(mProviderObj)) {
                        Field mWebViewCoreField = mProviderObj.getClass().getDeclaredField("mWebViewCore");
                        mWebViewCoreField.setAccessible(true);
                        isDestroyed = mWebViewCoreField.get(mProviderObj) == null;
                    } else {
                        Field mAwContentsField = mProviderObj.getClass().getDeclaredField("mAwContents");
                        mAwContentsField.setAccessible(true);
                        Object mAwContentsObj = mAwContentsField.get(mProviderObj);
                        Method isDestroyedMethod = mAwContentsObj.getClass().getDeclaredMethod("isDestroyed", int.class);
                        isDestroyedMethod.setAccessible(true);
                        Object isDestroyedObj = isDestroyedMethod.invoke(mAwContentsObj, 0);
                        if (isDestroyedObj instanceof Boolean) {
                            isDestroyed = (Boolean) isDestroyedObj;
                        } else {
                            isDestroyed = false;
                        }
                    }
                } catch (Exception exception) {
                    Logger.logError("isDestroyed(): ", exception);
                }
                if (!isDestroyed) {
                    urlRead = true;
                    final String url = webView.getUrl();
                    if (url != null) {
                        text = url;
                    }
                }
            }
            // a destroyed WebView falls through to the TBS WebView check
            if (!urlRead && ViewTypeHelper.isTbsWebView(view)) {
                final com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) view;
                final String url = webView.getUrl();
                if (url != null) {
                    text = url;
                }
            }
        }

        if (items != null) {
            return items;
        }

        if (TextUtils.isEmpty(text)) {
            if (contentDescription == null) {
                if (view.getContentDescription() != null) {
                    contentDescription = view.getContentDescription().toString();
                } else {
                    contentDescription = text;
                }
            }
            text = truncate(contentDescription);
        }

        items = new ArrayList<String>(1);
        if (!TextUtils.isEmpty(text)) {
            items.add(text);
        }

        return items;
    }

    public static int getDisplayId(View view) {
        if (view == null) {
            return Display.DEFAULT_DISPLAY;
        }
        final Display display = view.getDisplay();
        return display != null ? display.getDisplayId() : Display.DEFAULT_DISPLAY;
    }

    public static SparseArray<String> resourceNames;
    public static Set<Integer> ignoredIds;

    public static String getResourceName(View view, boolean checkTag) {
        String result = null;
        // 84159242: tag holding a custom resource name
        Object tag = view.getTag(84159242);
        if (tag != null && tag instanceof String) {
            result = (String) tag;
        }
        if (result != null || checkTag) {
            return result;
        }

        if (resourceNames == null) {
            resourceNames = new SparseArray<String>();
        }

        if (ignoredIds == null) {
            ignoredIds = new HashSet<Integer>();
        }

        final int id = view.getId();
        if (id > 0x7F000000 && !ignoredIds.contains(id)) {
            result = resourceNames.get(id);
            if (result != null) {
                return result;
            }

            try {
                result = view.getResources().getResourceEntryName(id);
                resourceNames.put(id, result);
            } catch (Exception exception) {
                ignoredIds.add(id);
            }
        }

        return result;
    }

    private static final int MAX_TEXT_LENGTH = 20;
    public static String truncate(String text) {
        if (text == null) {
            return "";
        }
        if (!TextUtils.isEmpty(text) && text.length() > MAX_TEXT_LENGTH) {
            text = text.substring(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public static boolean isOnDisplay(Context context, int displayId) {
        try {
            final DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            final Display primary = displayManager.getDisplays()[0];
            return primary.getDisplayId() == displayId;
        } catch (Exception exception) {
        }
        return true;
    }

    public static boolean isTappable(View view) {
        boolean hasOnClick = view.isClickable() || view instanceof AbsSeekBar;
        if (view.getParent() instanceof AdapterView) {
            final AdapterView adapterView = (AdapterView) view.getParent();
            hasOnClick |= adapterView.isClickable() ||
                    adapterView.getOnItemClickListener() != null ||
                    adapterView.getOnItemSelectedListener() != null;
        }
        return hasOnClick;
    }
}
