/*
 * Shows a full-screen, swipeable gallery of images given as URLs, with a page counter and one
 * shared loading bar. Builder checks the URLs and index, sets them on a new dialog and shows it.
 * Showing runs onCreate, which inflates one page per URL, wires the pages into PreViewAdapter and
 * loads only the current image. Other images are loaded as each page is selected, and tapping any
 * image closes the dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.preview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.widget.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class PreViewDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.vp_preview)
    ViewPager vpPreview;
    @BindView(R.id.tv_preview_status)
    TextView tvPreviewStatus;
    @BindView(R.id.loading_progress)
    ProgressBar loadingBar;
    /**
     * Zero-based page to open on; it must be set before the first show because onCreate reads it
     * once.
     */
    private int currentIndex;
    /**
     * Must be non-null before the first show, since onCreate takes the page count from its length.
     */
    private String[] imageUrls;
    private List<TouchImageView> imageViews = new ArrayList<>();
    private PreViewAdapter adapter;
    private Context context;
    private int pageCount;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public PreViewDialog(Context context) {
        this(context, 0);
    }

    public PreViewDialog(Context context, int themeResId) {
        // A theme id of 0 falls back to the platform default theme.
        super(context, themeResId != 0 ? themeResId : android.R.style.Theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preview);
        ButterKnife.bind(this);

        // This read is why imageUrls must be set before show(); Builder.build does that.
        pageCount = imageUrls.length;
        LayoutInflater inflater = LayoutInflater.from(context);

        List<View> list = new ArrayList<>();
        for (int i = 0;i<pageCount;i++){
            View view = inflater.inflate(R.layout.item_viewpager_preview,null,false);
            TouchImageView imageView  = (TouchImageView)view.findViewById(R.id.item_preview_touch);
            list.add(view);
            imageViews.add(imageView);
            imageView.setOnClickListener(this);
        }

        adapter = new PreViewAdapter(list);
        vpPreview.setAdapter(adapter);
        vpPreview.setCurrentItem(currentIndex);
        // The listener is attached after setCurrentItem, so the starting page is not reported to
        // onPageSelected; the explicit load below covers it.
        vpPreview.setOnPageChangeListener(this);


        DisplayImageView.displayWithProgress(context,imageUrls[currentIndex],imageViews.get(currentIndex), loadingBar);
        // Concatenation runs left to right, so currentIndex + 1 is added as numbers first: index 2
        // with 5 URLs shows 3/5.
        tvPreviewStatus.setText(currentIndex + 1 + "/" + pageCount);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each selection loads the image into that page's view again, even if it was loaded
        // before, and reuses the single loadingBar for progress.
        DisplayImageView.displayWithProgress(context,imageUrls[position],imageViews.get(position), loadingBar);
        tvPreviewStatus.setText(position + 1 + "/" + pageCount);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Every page's image view has this listener, so a tap on any image closes the gallery.
        dismiss();
    }

    /**
     * Builder(Context) leaves imageUrls null, so imageUrls(...) must be called or build returns
     * null.
     */
    public static class Builder{
        private Context context;
        private String[] imageUrls;
        private int index = 0;
        private int themeResId = 0;


        public Builder(Context context){
            this.context = context;
        }

        public Builder (String[] imageUrls,Context context,int index){
            this.imageUrls = imageUrls;
            this.context = context;
            this.index = index;
        }

        public Builder themeResId(int themeResId){
            this.themeResId = themeResId;
            return this;
        }

        public Builder imageUrls(String[] imageUrls){
            this.imageUrls = imageUrls;
            return this;
        }

        public Builder index(int index){
            this.index = index;
            return this;
        }

        public PreViewDialog build(){
            PreViewDialog dialog = null;
            // A null context falls back to the application context from App.
            if (this.context == null){
                this.context = App.getContext();
            }
            if (this.imageUrls == null || this.imageUrls.length == 0 || this.index < 0){
                return dialog;
            }
            if (this.themeResId != 0){
                dialog = new PreViewDialog(this.context, this.themeResId);
            } else {
                dialog = new PreViewDialog(this.context);
            }
            dialog.setCurrentIndex(this.index);
            dialog.setImageUrls(this.imageUrls);
            // show() is what triggers onCreate, so index and URLs are set just before it.
            dialog.show();
            return dialog;
        }
    }

}
