/*
 * Full-screen popup that lists publishing options over a blurred snapshot of the activity. init
 * must run before show, because it sets the popup's size and the y offset used to place it. show
 * inflates the layout, uses the shared Handler to slide the option children up one after another,
 * and sets the blurred screenshot as the background. Tapping an option puts a parts type in a
 * Bundle and calls animateOut, which slides the children down in reverse order. It schedules
 * dismiss when the layout has an img_repair child, and starts PublishPartsActivity.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.blurry.internal.Blur;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

public class PublishWindow extends PopupWindow implements View.OnClickListener {
   private Activity activity;
   private int screenWidth;
   private int screenHeight;
   /**
    * Top edge of the activity's visible display frame, passed as the y offset to showAtLocation.
    */
   private int windowTop;
   private RelativeLayout publishLayout;
   /**
    * Created in the constructor, so every delayed runnable runs on the looper of the thread that
    * built the window.
    */
   private Handler handler;
   private Bitmap screenshot;
   private Bitmap blurredBitmap;

   /**
    * No size is set here, so the window has no width or height until init runs.
    */
   public PublishWindow(Activity activity) {
      super();
      handler = new Handler();
      screenshot = null;
      blurredBitmap = null;
      this.activity = activity;
      this.setOutsideTouchable(true);
   }

   /**
    * Must run before show. It records windowTop and sizes the popup to the full display in pixels.
    */
   public void init() {
      Rect frame = new Rect();
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
      windowTop = frame.top;

      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      screenWidth = metrics.widthPixels;
      screenHeight = metrics.heightPixels;

      this.setWidth(screenWidth);
      this.setHeight(screenHeight);
   }

   /**
    * A new layout is inflated on every call, so publishLayout and its listeners always belong to
    * the most recent showing.
    */
   public void show(View view) {
      publishLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_main_publish, null);
      this.setContentView(publishLayout);
      RelativeLayout cancel = (RelativeLayout) publishLayout.findViewById(R.id.rl_cancel);
      // Taps on img_cancel and on the rl_tab_publish container both animate out with a null
      // bundle, so no activity starts.
      RelativeLayout content = (RelativeLayout) publishLayout.findViewById(R.id.rl_tab_publish);
      ImageView imgCancel = (ImageView) publishLayout.findViewById(R.id.img_cancel);
      imgCancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (isShowing()) {
               animateOut(publishLayout,null);
            }
         }
      });
      content.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (isShowing()) {
               animateOut(publishLayout,null);
            }
         }
      });


      // Runs before showAtLocation. The option children are made INVISIBLE now and revealed by
      // delayed runnables once the window is on screen.
      animateIn(publishLayout);
      this.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), captureBlurredBackground()));
      this.setOutsideTouchable(true);
      this.setFocusable(true);

      // Anchored to the bottom of the anchor view's window, with windowTop as the y offset.
      this.showAtLocation(view, Gravity.BOTTOM, 0, windowTop);
      cancel.setVisibility(View.VISIBLE);
      // As the window opens, the cancel icon turns from 0 to 90 degrees over 300 ms.
      ObjectAnimator animator = ObjectAnimator.ofFloat(imgCancel, "rotation", 0, 90);
      animator.setDuration(300);
      animator.start();

   }

   /**
    * Only direct children of parent are handled, and the cancel views are skipped. Each remaining
    * child gets this window as its click listener and is made INVISIBLE. After index × 50 ms it
    * appears and slides from 600 px below up to its place over 300 ms. Skipped children still
    * count toward index, so a child at index 3 starts at 150 ms whatever precedes it.
    */
   private void animateIn(final ViewGroup parent) {
      for (int index = 0; index < parent.getChildCount(); index++) {
         final View child = parent.getChildAt(index);
         if (child.getId() == R.id.img_cancel ||
                 child.getId() == R.id.rl_cancel) continue;
         child.setOnClickListener(this);
         child.setVisibility(View.INVISIBLE);
         Runnable action = new Runnable() {
            @Override
            public void run() {
               child.setVisibility(View.VISIBLE);
               ValueAnimator animator = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
               animator.setDuration(300);
               KickBackAnimator kickBackAnimator = new KickBackAnimator();
               // The curve cancels this duration out, so 150 only has to be nonzero. The
               // animator's 300 ms sets the actual timing.
               kickBackAnimator.setDuration(150);
               animator.setEvaluator(kickBackAnimator);
               animator.start();
            }
         };
         this.handler.postDelayed(action, index * 50);
      }
   }

   /**
    * Mirrors animateIn in reverse: the child at index i waits (count − i − 1) × 30 ms, so the last
    * child leaves first. Each child then moves 600 px down while fading out, and is set GONE when
    * its animation ends. With 6 children, index 0 starts at 150 ms.
    */
   private void animateOut(final ViewGroup parent, final Bundle bundle) {
      for (int index = 0; index < parent.getChildCount(); index++) {
         final View child = parent.getChildAt(index);
         if (child.getId() == R.id.img_cancel ||
                 child.getId() == R.id.rl_cancel) continue;
         Runnable action = new Runnable() {
            @Override
            public void run() {
               child.setVisibility(View.VISIBLE);
               ValueAnimator translateAnimator = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
               translateAnimator.setDuration(200);
               KickBackAnimator kickBackAnimator = new KickBackAnimator();
               kickBackAnimator.setDuration(100);
               translateAnimator.setEvaluator(kickBackAnimator);
               ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(child, "alpha", 1, 0);
               AnimatorSet set = new AnimatorSet();
               set.play(translateAnimator).with(alphaAnim);
               // Setting the duration on the set applies 200 ms to both the slide and the fade.
               set.setDuration(200);
               set.start();
               set.addListener(new Animator.AnimatorListener() {
                  @Override
                  public void onAnimationStart(Animator animation) {

                  }

                  @Override
                  public void onAnimationEnd(Animator animation) {
                     child.setVisibility(View.GONE);

                  }

                  @Override
                  public void onAnimationCancel(Animator animation) {

                  }

                  @Override
                  public void onAnimationRepeat(Animator animation) {

                  }
               });
            }
         };
         this.handler.postDelayed(action, (parent.getChildCount() - index - 1) * 30);

         // Dismissal depends on img_repair being a direct child. Its delay, (count − index) × 30 +
         // 80, falls 110 ms after that child starts moving. For example, with 6 children and index
         // 1, the slide starts at 120 ms and dismiss runs at 230 ms.
         if (child.getId() == R.id.img_repair) {
            Runnable dismissAction = new Runnable() {
               @Override
               public void run() {
                  dismiss();
               }
            };
            this.handler.postDelayed(dismissAction, (parent.getChildCount() - index) * 30 + 80);
         }
      }

      // The activity starts at once, before any posted animation runs. A null bundle, from the
      // cancel paths, only closes the window.
      if (bundle != null) {
         JumpUtils.startActivity(activity, PublishPartsActivity.class, bundle);
      }

   }




   /**
    * Snapshots the decor view through its drawing cache and draws it into a bitmap one eighth of
    * its width and height. It then passes that bitmap through Blur.fastBlur and returns the
    * result, which the BitmapDrawable in show stretches to fill the popup. For example, a
    * 1080×1920 cache yields a 135×240 bitmap.
    */
   private Bitmap captureBlurredBackground() {
      View target = activity.getWindow().getDecorView();
      target.setDrawingCacheEnabled(true);
      target.buildDrawingCache(true);
      screenshot = target.getDrawingCache();
      if (screenshot != null) {
         blurredBitmap = Bitmap.createBitmap((int) (screenshot.getWidth() * (1 / 8f)),
                 (int) (screenshot.getHeight() * (1 / 8f)), Bitmap.Config.ARGB_8888);
      }

      Canvas canvas = new Canvas(blurredBitmap);
      // Scaling the canvas by 1/8 makes the full-size screenshot, drawn at 0,0, fit the small
      // bitmap exactly.
      canvas.scale(1 / 8f, 1 / 8f);

      Paint paint = new Paint();
      // Bitmap filtering smooths the eightfold downscale instead of sampling single pixels.
      paint.setFlags(Paint.FILTER_BITMAP_FLAG);
      canvas.drawBitmap(screenshot, 0, 0, paint);
      blurredBitmap = Blur.fastBlur(blurredBitmap, 10, true);

      // The cache can be released because its pixels are already drawn into the small bitmap.
      target.destroyDrawingCache();
      return blurredBitmap;
   }

   /**
    * Handles taps on the option children registered in animateIn. The five option ids map to
    * partsType strings "1" to "5", which are handed to PublishPartsActivity through animateOut.
    * Any other id is ignored, and its empty Bundle goes unused.
    */
   @Override
   public void onClick(View v) {
      Bundle bundle = new Bundle();
      switch (v.getId()) {
         case R.id.img_repair :
            bundle.putString("partsType","1");
            animateOut(publishLayout,bundle);
            break;
         case R.id.img_care :
            bundle.putString("partsType","2");
            animateOut(publishLayout,bundle);
            break;
         case R.id.img_battery :
            bundle.putString("partsType","3");
            animateOut(publishLayout,bundle);
            break;
         case R.id.img_tyre :
            bundle.putString("partsType","4");
            animateOut(publishLayout,bundle);
            break;
         case R.id.img_grease :
            bundle.putString("partsType","5");
            animateOut(publishLayout,bundle);
            break;
         default :
            break;
      }
   }
}
