/*
 * Full-screen, title-less dialog that shows a spinner beside a text label on a white strip,
 * centred over a transparent background. The constructor builds the whole view tree: a vertical
 * root layout holds a horizontal content layout, which holds the ProgressBar and then the
 * TextView. The strip's width is half of a screen dimension picked by orientation, and its height
 * is a fixed pixel count.
 */
package com.jallalin.action;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallalin.util.AppContext;

public final class ExitDialog extends Dialog {

	ProgressBar   progressBar;
	TextView      textView;
	LinearLayout.LayoutParams rootParams;
	LinearLayout.LayoutParams contentParams;
	LinearLayout.LayoutParams progressParams;
	LinearLayout.LayoutParams textParams;
	LinearLayout  rootLayout;
	LinearLayout  contentLayout;
	
	/**
	 * Screen size is read in pixels from the default display of the app context. The field
	 * initialisers run before the constructor body.
	 */
	int screenHeight = ((WindowManager) AppContext.getContext().getSystemService(
			Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	int screenWidth = ((WindowManager) AppContext.getContext().getSystemService(
			Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	
	public ExitDialog(Context context) {
		// Theme_NoTitleBar plus the transparent window background leave only contentLayout's white
		// strip visible.
		super(context, android.R.style.Theme_NoTitleBar);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Touches outside the strip do not close the dialog.
		setCanceledOnTouchOutside(false) ;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(false) ;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// Views are built with the context from AppContext, not the dialog's context argument.
		rootLayout = new LinearLayout(AppContext.getContext());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		rootLayout.setGravity(Gravity.CENTER);

		progressBar = new ProgressBar(AppContext.getContext());
		progressParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams(progressParams);

		contentLayout = new LinearLayout(AppContext.getContext());
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		contentLayout.setBackgroundColor(Color.WHITE);
		contentLayout.setGravity(Gravity.CENTER);
		Configuration cf = AppContext.getContext().getResources().getConfiguration(); //获取设置的配置信息
		int ori = cf.orientation ; //获取屏幕方向
		// Landscape uses half the width and portrait uses half the height, so the result is half
		// the longer side. On a 1080x1920 portrait display, screenHeight/2 gives 960, and in
		// landscape screenWidth/2 gives the same 960. The height is 66*3 = 198 pixels.
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			contentParams = new LinearLayout.LayoutParams(
					screenWidth/2, 
					66*3);	
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			contentParams = new LinearLayout.LayoutParams(
					screenHeight/2, 
					66*3);
		}else if(cf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO){
			contentParams = new LinearLayout.LayoutParams(
					screenWidth/2, 
					66*3);
		}else if(cf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES){
			contentParams = new LinearLayout.LayoutParams(
					screenHeight/2, 
					66*3);
		}
		contentLayout.setLayoutParams(contentParams);
		
		textView = new TextView(AppContext.getContext());
		textView.setBackgroundColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(textParams);
		textView.setText("退出程序");
		textView.setTextColor(Color.BLACK);
		
		// Insertion order sets the left-to-right order: spinner first, then label.
		contentLayout.addView(progressBar);
		contentLayout.addView(textView);
		
		rootLayout.addView(contentLayout);
		
		// The dialog is only built here. Showing it is left to the caller, as ExitAction does.
		setContentView(rootLayout);
	}

}
