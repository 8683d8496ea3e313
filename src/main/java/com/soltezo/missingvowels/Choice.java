/*
 * A button whose constructor sets a regular-weight font loaded from assets, plus a public in-use
 * flag that callers set and read.
 */
package com.soltezo.missingvowels;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

public class Choice extends Button {

	public boolean is_inUse = false;

	public Choice(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/LinotteRegular.otf");
		this.setTypeface(myTypeface);

	}

}
