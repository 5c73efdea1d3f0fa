/*
 * Builds and shows a self-promotion dialog from the app_detail layout over the given activity. Its
 * install button opens a market search for the app's d_title string and then dismisses it, while
 * the close image only dismisses it.
 */
package com.pp.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvatia.tuseColor.R;

public class DynamicCha {

	/**
	 * 自推广插屏：app_detail 对话框，安装按钮打开应用市场搜索
	 */
	public static void InitCha(final Activity act) {
		// Each call builds a new Dialog, so calling twice stacks two separate dialogs.
		final Dialog dialog = new Dialog(act, R.style.dialogstyle);
		dialog.setContentView(R.layout.app_detail);
		dialog.findViewById(R.id.ad_install).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				act.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=" + act.getString(R.string.d_title))));
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
