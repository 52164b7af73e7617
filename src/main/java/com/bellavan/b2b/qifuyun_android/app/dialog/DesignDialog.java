/*
 * Builds and shows AlertDialog prompts from a CharSequence array whose first two slots hold the
 * title and the message, and skips either one when it equals the empty string. The three static
 * entry points differ in their buttons. The confirm dialog reports OK and cancel to a two-method
 * listener. The plain dialog's buttons do nothing beyond closing it. The item dialog adds a
 * tappable list whose index goes to a three-method listener. When the array is null, each one logs
 * a debug line and shows nothing.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

public class DesignDialog {

    /**
     *   需要 strings 四个值, 其中用到 title(0) , message(1) , 取消按钮内容(3)
     *   返回接口 onPositiveNegativeListener
     * @param strings
     */
    public static void showConfirmDialog(Context context , final CharSequence[] strings , final onPositiveNegativeListener listener){
        // 拿去 title , content
        if(strings != null){
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            if(!StringUtils.isEquals(strings[0],"")){
                alert.setTitle(strings[0]);  // title
            }
            if(!StringUtils.isEquals(strings[1],"")){
                alert.setMessage(strings[1]);  // content
            }
            final String con_s = "确定";
            // The positive label is the fixed text in con_s. The listener is optional, and with
            // null the press just closes the dialog.
            alert.setPositiveButton(con_s, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(listener!=null){
                        listener.onPositive();
                    }
                }
            });

            final String can_s = "取消";
            if(!StringUtils.isEquals(can_s,"")){
                // The negative label is read from strings[3], while strings[2] is never read here.
                // An array with fewer than four slots throws ArrayIndexOutOfBoundsException at
                // this point, before anything is shown.
                alert.setNegativeButton(strings[3], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(listener!=null){
                            listener.onNegative();
                        }
                    }
                });
            }
            // The dialog is built and shown in one call, and no reference to it is returned, so a
            // caller cannot dismiss it from code.
            alert.show();
        }else {
            Logger.d("dialog  openConnect failure ");
        }
    }

    /**
     * Uses the same title and message handling as showConfirmDialog, but both button labels are
     * fixed and both click handlers are empty, so either press only closes the dialog. Only
     * strings[0] and strings[1] are read, so two slots are enough.
     */
    public static void showDialog(Context context , final CharSequence[] strings){
	    // 拿去 title , content
	    if(strings != null){
		    AlertDialog.Builder alert = new AlertDialog.Builder(context);
		    if(!StringUtils.isEquals(strings[0],"")){
			    alert.setTitle(strings[0]);  // title
		    }
		    if(!StringUtils.isEquals(strings[1],"")){
			    alert.setMessage(strings[1]);  // content
		    }
		    final String con_s = "确定";
		    alert.setPositiveButton(con_s, new DialogInterface.OnClickListener() {

			    public void onClick(DialogInterface dialog, int which) {

			    }
		    });

		    final String can_s = "取消";

			    alert.setNegativeButton(can_s, new DialogInterface.OnClickListener() {

				    public void onClick(DialogInterface dialog, int which) {

				    }
			    });

		    alert.show();
	    }else {
		    Logger.d("dialog  openConnect failure ");
	    }
    }


	/**
	 * Adds a list of items to the title-and-message layout, and strings needs at least two slots.
	 * A tap on an item reports its zero-based index through onItemSelected; for example, tapping
	 * the second entry passes 1.
	 */
	public static void showItemDialog(Context context , final CharSequence[] strings , final CharSequence[] itemStrings , final onItemPositiveNegativeListener listener){
		// 拿去 title , content , items
		if(strings != null){
			AlertDialog.Builder alert = new AlertDialog.Builder(context);
			if(!StringUtils.isEquals(strings[0],"")){
				alert.setTitle(strings[0]);  // title
			}
			// AlertDialog shows a message instead of a list, so the message is only set without items.
			if(!StringUtils.isEquals(strings[1],"") && (itemStrings == null || itemStrings.length == 0)){
				alert.setMessage(strings[1]);  // content
			}

			// 设置Item
			if(itemStrings != null && itemStrings.length != 0){
				alert.setItems(itemStrings, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(listener != null){
							listener.onItemSelected(which);
						}
					}
				});
			}

			final String con_s = "确定";
			alert.setPositiveButton(con_s, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(listener!=null){
						listener.onPositive();
					}
				}
			});

			final String can_s = "取消";
			alert.setNegativeButton(can_s, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(listener!=null){
						listener.onNegative();
					}
				}
			});
			alert.show();
		}else {
			Logger.d("dialog  openConnect failure ");
		}
	}

	/**
	 * Instance state set through setListener. The static show methods do not read it and take
	 * their listener as a parameter instead.
	 */
	private onPositiveNegativeListener listener;

	public void setListener(onPositiveNegativeListener listener) {
		this.listener = listener;
	}


	/**
	 * Callback for showConfirmDialog: onPositive runs after the OK button and onNegative after the
	 * cancel button.
	 */
	public interface onPositiveNegativeListener{
        void  onPositive();
        void  onNegative();
    }

	/**
	 * Adds the picked item index to the two button callbacks and is used by showItemDialog.
	 */
	public interface onItemPositiveNegativeListener{
		void  onPositive();
		void  onNegative();
		void  onItemSelected(int which);
	}
}
