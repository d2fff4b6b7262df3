/*
 * A TextView that, on inflation, sets its typeface from font files bundled in the app's assets.
 * Each constructor reads the first attribute of the FontTextView styleable. If that attribute
 * holds an asset path, that font is loaded. Otherwise the tag's android:textStyle picks one of
 * four fixed assets. Every load goes through a static map keyed by asset path, so all instances
 * share each successfully created Typeface.
 */
package com.ixtatia.legends.of.trucking.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtatia.legends.of.trucking.R;

import java.util.HashMap;

public class FontTextView extends TextView {

    private static final String TAG = "TextView";
    /**
     * Only successful loads are stored, so an asset path that failed to load is tried again on
     * every later request.
     */
    private static HashMap<String, Typeface> fontCache = new HashMap<String, Typeface>();

    public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public class LetterSpacing {
        public static final float BIGGEST = 0.2F;
        public static final float BIG = 0.05F;
        public static final float NORMALBIG = 0.025F;
        public static final float NORMALSMALL = 0.00000000001F;
        public static final float NORMAL = 0.0F;
    }

    private float letterSpacing = LetterSpacing.NORMALSMALL;
    private CharSequence originalText = "";

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured right after super has applied the XML attributes.
        this.originalText = super.getText();
        // Index 0 is the first attribute declared in R.styleable.FontTextView. getString returns
        // null when the XML tag does not set it.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FontTextView);
        String customFont = a.getString(0);
        if (customFont != null) {
            // This call obtains its own TypedArray from attrs, so the array read here is used only
            // to choose the branch.
            setCustomFont(context, attrs);
        } else {
            applyFont(context, attrs);
        }
        a.recycle();
        invalidate();
    }

    /**
     * Reports the platform's letter spacing, as set on the view.
     */
    @Override
    public float getLetterSpacing() {
        return super.getLetterSpacing();
    }

    private void applyLetterSpacing() {
    }

    /**
     * Follows the same steps as the two-argument constructor, except that it does not call
     * invalidate at the end.
     */
    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.originalText = super.getText();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FontTextView);
        String customFont = a.getString(0);
        if (customFont != null) {
            setCustomFont(context, attrs);
        } else {
            applyFont(context, attrs);
        }
        a.recycle();
    }

    private void applyFont(Context ctx, AttributeSet attrs) {
        // Reads only the attribute written on the XML tag itself, falling back to NORMAL when it
        // is absent. For example, textStyle="bold|italic" yields 1|2 = 3, which matches
        // BOLD_ITALIC.
        int style = attrs.getAttributeIntValue(FontTextView.ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customFont;
        switch (style) {
            case Typeface.NORMAL:
                customFont = getTypeface("GothaProReg.otf", ctx);
                break;
            case Typeface.BOLD:
                customFont = getTypeface("GothaProBol.otf", ctx);
                break;
            case Typeface.ITALIC:
                customFont = getTypeface("GothaProIta.otf", ctx);
                break;
            case Typeface.BOLD_ITALIC:
                customFont = getTypeface("GothaProBolIta.otf", ctx);
                break;
            default:
                customFont = getTypeface("GothaProReg.otf", ctx);
                break;
        }
        // This may receive null when getTypeface could not create the chosen asset.
        setTypeface(customFont);
    }

    /**
     * The text shown now, as set by the layout or by later setText calls.
     */
    @Override
    public CharSequence getText() {
        return super.getText();
    }

    private Typeface getTypeface(String assetPath, Context ctx) {
        Typeface tf = fontCache.get(assetPath);
        if (tf == null) {
            try {
                // An exception here, such as one for a missing asset file, makes the method return
                // null before anything is cached.
                tf = Typeface.createFromAsset(ctx.getAssets(), assetPath);
            } catch (Exception e) {
                return null;
            }

            fontCache.put(assetPath, tf);
        }
        return tf;
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs,
                R.styleable.FontTextView);
        String customFont = a
                .getString(0);
        // The boolean result of the public overload is ignored here.
        setCustomFont(ctx, customFont);
        a.recycle();
    }

    /**
     * Can be called after construction to switch fonts; it loads through the same shared cache as
     * the constructors.
     */
    public boolean setCustomFont(Context ctx, String asset) {
        Typeface tf = getTypeface(asset, ctx);
        setTypeface(tf);
        // False when the asset failed to load.
        return tf != null;
    }
}
