/*
 * Builds one list row as a RelativeLayout: a single-line title on the left and, when either
 * drawable is given, a right-aligned horizontal group holding the left drawable and then the icon.
 * Panels and adapters call setIndex to keep the row's position as its tag, which click dispatch
 * later reads back as an Integer.
 */
package com.unionpay.mpay_2.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.mpay.global.Dimens;

/**
 * 菜单列表的行视图：左侧为标题，右侧为可选的图标。
 */
public final class ListRowView extends RelativeLayout {
	static {ELibrary.getLibrary().i1("OTEx");
	}
	
	private Context context = null;
	
	/**
	 * 标题视图。
	 */	
	private TextView titleView = null;
	
	/**
	 * 图标视图
	 */	
	private ImageView iconView = null;
	
	public ListRowView(Context context, Drawable background, Drawable iconDrawable, Drawable leftDrawable) {
		super(context);
		this.context = context;

		if (background != null)
			setBackgroundDrawable(background);
		
		setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
		
		LinearLayout rightLayout = null;
		if (iconDrawable != null || leftDrawable != null) {
			rightLayout = new LinearLayout(context);
			rightLayout.setGravity(Gravity.CENTER_VERTICAL);
			rightLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			// Given an id from its hash code so the title's LEFT_OF rule can refer to it, since
			// RelativeLayout rules need a view id.
			int rightLayoutId = rightLayout.hashCode();
			rightLayout.setId(rightLayoutId);
			
			// Despite its name, this drawable goes first inside the right-aligned group, to the
			// left of the icon, at the drawable's own size.
			if (leftDrawable != null) {
				ImageView leftImageView = new ImageView(context);
				int leftImageViewId = leftImageView.hashCode();
				leftImageView.setId(leftImageViewId);
				
				leftImageView.setBackgroundDrawable(leftDrawable);
				rightLayout.addView(leftImageView);
			}
			
			if (iconDrawable != null) {
				this.iconView = new ImageView(this.context);
				this.iconView.setBackgroundDrawable(iconDrawable);
			}
			
			//默认样式：箭头
			if (this.iconView != null) {
				// The icon is drawn as a background in a Dimens.iconSize square, spaced from the
				// left drawable by Dimens.margin.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dimens.iconSize, Dimens.iconSize);
				layoutParams.leftMargin = Dimens.margin;
				rightLayout.addView(this.iconView, layoutParams);
			}
			
			RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Dimens.itemHeight);
			rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			rightLayoutParams.rightMargin = Dimens.padding;
			addView(rightLayout, rightLayoutParams);
		}
			
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, Dimens.itemHeight);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// Keeps a long title from running under the right group; without that group, the title may
		// span the row.
		if (rightLayout != null)
			titleParams.addRule(RelativeLayout.LEFT_OF, rightLayout.getId());
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleParams.leftMargin = titleParams.rightMargin = Dimens.margin;
		
		this.titleView = new TextView(context);
		this.titleView.setTextSize(20);
 		// Titles too long for one line are cut in the middle with an ellipsis.
 		this.titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		this.titleView.setGravity(Gravity.CENTER_VERTICAL);
		this.titleView.setSingleLine();
		addView(this.titleView, titleParams);
	}

	/**
	 * 设置列表项的单击监听事件。
	 * 
	 * @param listener OnClickListener实例。
	 */
	public final void setClickListener(View.OnClickListener listener) {
		setOnClickListener(listener);
	}
	
	/**
	 * 设置列表项的标题。
	 * 
	 * @param title 标题
	 */
	public final void setTitle(String title) {
		titleView.setText(title);
	}
	
	 /**
     * 设置列表项的序号。
     * 
     * @param index 列表项的序号。
     */
    public final void setIndex(int index) {
    	// The position is boxed into the tag, and ItemListLayout and ToggleListPanel cast it back
    	// to Integer, so a row must get an index before it is clicked or toggled.
    	setTag(index);
    }
}
