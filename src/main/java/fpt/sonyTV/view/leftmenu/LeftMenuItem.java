/*
 * Builds one text row of the left menu: full width, as tall as LeftMenuView.itemHeight, grey and
 * vertically centred, indented by half the menu padding.
 */
package fpt.sonyTV.view.leftmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renretia.ottbox.R;

public class LeftMenuItem extends TextView{
	public LeftMenuItem(Context ct, String textItem)
	{
		super(ct);
		// itemHeight is static and is set by the LeftMenuView constructor before it builds rows;
		// if it were still 0 here, the row would have no height.
		LinearLayout.LayoutParams parLe =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LeftMenuView.itemHeight );
		parLe.gravity = Gravity.CENTER_VERTICAL;
		this.setLayoutParams(parLe);
		this.setText(textItem);
		this.setTextColor(Color.parseColor("#5e5e5e"));
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.left_menu_text_size));
		this.setGravity(Gravity.CENTER_VERTICAL);
		int paddingSmall = ct.getResources().getDimensionPixelSize(R.dimen.left_menu_padding);
		this.setPadding(paddingSmall/2, 0, 0, 0);
		
	}

}
