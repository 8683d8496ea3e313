/*
 * A text view for one letter slot, drawn in bold white 25-size text on a transparent background,
 * with public fields for fill state, position, current answer, false value and hint status.
 */
package com.soltezo.missingvowels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class Letters extends TextView {

	public boolean is_Filled = false;
	public int index; // for saving the right place of the current correct
						// letter
	public String CurrentFalseValue = "56";
	public String CurrentAnswer = "";
	public boolean contain_Correct_ThroughHint = false;

	public Letters(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/LinotteBold.otf");
		this.setTypeface(myTypeface);

		this.setTextSize(25.0f);
		this.setTextColor(Color.WHITE);
		this.setBackgroundColor(Color.TRANSPARENT);

	}

	// letters are always shown in upper case
	@Override
	public void setText(CharSequence Letter, TextView.BufferType type) {
		// TextView.setText(CharSequence) routes through this overload, so plain setText calls are
		// upper-cased too; a null Letter throws here.
		String s = Letter.toString();
		super.setText(s.toUpperCase(), type);

	}

}
