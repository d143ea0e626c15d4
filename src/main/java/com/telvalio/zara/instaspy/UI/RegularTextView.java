/*
 * A TextView that sets the platform's default typeface when it is built from layout attributes.
 */
package com.telvalio.zara.instaspy.UI;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the regular typeface. */
public class RegularTextView extends TextView {

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The only constructor takes an AttributeSet, as XML inflation supplies, and the typeface
        // is set right after.
        setTypeface(Typeface.DEFAULT);
    }
}
