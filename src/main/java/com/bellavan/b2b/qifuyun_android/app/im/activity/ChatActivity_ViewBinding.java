/*
 * Attaches 23 views from ChatActivity's layout to its fields and routes clicks on 11 of them to
 * the activity's single onClick method. The constructor resolves each view by id through the
 * Finder, failing if one is missing or of the wrong type; the clickable ones are also kept in
 * private fields here and given a debouncing listener. unbind clears all 23 activity fields,
 * detaches the 11 listeners and drops the target, after which a second unbind throws. Adding a
 * clickable view means adding a private field, a lookup with its listener, and matching lines in
 * unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.im.util.EmoticonsEditText;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * These eleven references to the clickable views let unbind remove their listeners even after
   * the activity's own fields are nulled.
   */
  private View viewBackIv;

  private View viewActionTv;

  private View viewBtnChatSend;

  private View viewBtnChatVoice;

  private View viewBtnChatAdd;

  private View viewBtnChatKeyboard;

  private View viewTvPicture;

  private View viewTvCamera;

  private View viewEditUserComment;

  private View viewRlBaseChartType;

  private View viewEnterBtn;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView and then cast, so the same View
    // instance backs both the activity field and the listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.back_iv, "field 'titleBack'", ImageView.class);
    viewBackIv = view;
    // Every listener calls the same target.onClick, so the activity has to branch on the view id
    // to tell these 11 sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, a lookup and cast in one step,
    // with no reference kept here.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_tv, "field 'actionView' and method 'onClick'");
    target.actionView = finder.castView(view, R.id.action_tv, "field 'actionView'", TextView.class);
    viewActionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat_send, "field 'btn_chat_send' and method 'onClick'");
    target.btn_chat_send = finder.castView(view, R.id.btn_chat_send, "field 'btn_chat_send'", Button.class);
    viewBtnChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_speak is only stored; this binding attaches no click listener to it.
    target.btn_speak = finder.findRequiredViewAsType(source, R.id.btn_speak, "field 'btn_speak'", Button.class);
    view = finder.findRequiredView(source, R.id.btn_chat_voice, "field 'btn_chat_voice' and method 'onClick'");
    target.btn_chat_voice = finder.castView(view, R.id.btn_chat_voice, "field 'btn_chat_voice'", ImageView.class);
    viewBtnChatVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat_add, "field 'btn_chat_add' and method 'onClick'");
    target.btn_chat_add = finder.castView(view, R.id.btn_chat_add, "field 'btn_chat_add'", ImageView.class);
    viewBtnChatAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat_keyboard, "field 'btn_chat_keyboard' and method 'onClick'");
    target.btn_chat_keyboard = finder.castView(view, R.id.btn_chat_keyboard, "field 'btn_chat_keyboard'", ImageView.class);
    viewBtnChatKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_add = finder.findRequiredViewAsType(source, R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tv_picture' and method 'onClick'");
    target.tv_picture = finder.castView(view, R.id.tv_picture, "field 'tv_picture'", TextView.class);
    viewTvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tv_camera' and method 'onClick'");
    target.tv_camera = finder.castView(view, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    viewTvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The message input also takes a click listener, so a tap on the text field reaches onClick
    // the same way the buttons do.
    view = finder.findRequiredView(source, R.id.edit_user_comment, "field 'messageInput' and method 'onClick'");
    target.messageInput = finder.castView(view, R.id.edit_user_comment, "field 'messageInput'", EmoticonsEditText.class);
    viewEditUserComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_record = finder.findRequiredViewAsType(source, R.id.layout_record, "field 'layout_record'", RelativeLayout.class);
    target.tv_voice_tips = finder.findRequiredViewAsType(source, R.id.tv_voice_tips, "field 'tv_voice_tips'", TextView.class);
    target.iv_record = finder.findRequiredViewAsType(source, R.id.iv_record, "field 'iv_record'", ImageView.class);
    // The field name listView and the id chat_list differ; renaming the id in the layout requires
    // changing this lookup too.
    target.listView = finder.findRequiredViewAsType(source, R.id.chat_list, "field 'listView'", ListView.class);
    target.imgChartPic = finder.findRequiredViewAsType(source, R.id.img_chart_pic, "field 'imgChartPic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_base_chart_type, "field 'rl_base_chart_type' and method 'onClick'");
    target.rl_base_chart_type = finder.castView(view, R.id.rl_base_chart_type, "field 'rl_base_chart_type'", RelativeLayout.class);
    viewRlBaseChartType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four text views oneTv to fourTv are looked up without listeners, unlike enterBtn below.
    target.oneTv = finder.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.twoTv = finder.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.threeTv = finder.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    target.fourTv = finder.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onClick'");
    target.enterBtn = finder.castView(view, R.id.enter_btn, "field 'enterBtn'", TextView.class);
    viewEnterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first so the activity no longer holds its views after unbinding.
    target.titleBack = null;
    target.titleTv = null;
    target.actionView = null;
    target.btn_chat_send = null;
    target.btn_speak = null;
    target.btn_chat_voice = null;
    target.btn_chat_add = null;
    target.btn_chat_keyboard = null;
    target.layout_add = null;
    target.tv_picture = null;
    target.tv_camera = null;
    target.messageInput = null;
    target.layout_record = null;
    target.tv_voice_tips = null;
    target.iv_record = null;
    target.listView = null;
    target.imgChartPic = null;
    target.rl_base_chart_type = null;
    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
    target.enterBtn = null;

    // Listeners are removed from the saved views so they stop forwarding clicks to the activity,
    // and then the references are dropped.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewActionTv.setOnClickListener(null);
    viewActionTv = null;
    viewBtnChatSend.setOnClickListener(null);
    viewBtnChatSend = null;
    viewBtnChatVoice.setOnClickListener(null);
    viewBtnChatVoice = null;
    viewBtnChatAdd.setOnClickListener(null);
    viewBtnChatAdd = null;
    viewBtnChatKeyboard.setOnClickListener(null);
    viewBtnChatKeyboard = null;
    viewTvPicture.setOnClickListener(null);
    viewTvPicture = null;
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
    viewEditUserComment.setOnClickListener(null);
    viewEditUserComment = null;
    viewRlBaseChartType.setOnClickListener(null);
    viewRlBaseChartType = null;
    viewEnterBtn.setOnClickListener(null);
    viewEnterBtn = null;

    // Clearing the target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
