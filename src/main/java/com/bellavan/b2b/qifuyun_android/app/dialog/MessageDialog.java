/*
 * Shows a centered toast with a custom layout that holds a status icon and a message, picking a
 * success or failure icon and a short or long duration per call. The layout and the Toast are
 * built once in the constructor and reused by every show call, so one instance only ever reflects
 * its latest icon, text and duration.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;

public class MessageDialog {
    private final ImageView iconView;
    private final TextView messageView;
    private final Toast toast;

    public MessageDialog() {
        final View view = UIUtils.inflate(R.layout.dialog_message);

        iconView = (ImageView) view.findViewById(R.id.img_msg);
        messageView = (TextView) view.findViewById(R.id.tv_message);

        // The Toast is built from UIUtils.getContext(), so the constructor needs no Context
        // argument.
        toast = new Toast(UIUtils.getContext());
        // CENTER_VERTICAL with zero offsets places the toast in the vertical middle of the screen.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(view);

    }

    /**
     * Each show method sets the icon, the text and the duration before show(), because all three
     * live on views shared across calls.
     */
    public void showSuccess(String message) {
        iconView.setImageResource(R.drawable.chenggong_bai);
        messageView.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showSuccessLong(String message) {
        iconView.setImageResource(R.drawable.chenggong_bai);
        messageView.setText(message);
        // The duration stays set on the shared Toast. Later showSuccess or showFailure calls on
        // this instance set it back to LENGTH_SHORT.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public void showFailure(String message) {
        iconView.setImageResource(R.drawable.shibai_bai);
        messageView.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showFailureLong(String message) {
        iconView.setImageResource(R.drawable.shibai_bai);
        messageView.setText(message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
