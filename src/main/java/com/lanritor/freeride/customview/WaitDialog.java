/*
 * Shows a title-less waiting dialog holding a spinning image; touching outside cancels it. The
 * rotation starts in the constructor and starts again on every show, so a dialog shown again after
 * dismissal spins again.
 */
package com.lanritor.freeride.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanritor.freeride.R;

public class WaitDialog extends Dialog {
	private final ImageView spaceshipImage;
	private final Animation anim;
	public WaitDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		View v = LayoutInflater.from(context).inflate(R.layout.progressdialog_no_deal, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		spaceshipImage = (ImageView) v.findViewById(R.id.img);
		anim	=	AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
		spaceshipImage.startAnimation(anim);
		// The content is the inner LinearLayout, not the inflated root view.
		setContentView(layout);
	}

	@Override
	public void show() {
		super.show();
		// The animation restarts after super.show, so a reused dialog does not appear with a
		// stopped image.
		spaceshipImage.startAnimation(anim);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
