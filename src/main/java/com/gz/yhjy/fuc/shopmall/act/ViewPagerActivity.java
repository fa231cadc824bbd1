/*
 * Opens a pager over the picture list passed in the intent. Each page is a fit-center ImageView
 * loaded through Glide and removed when the pager destroys it. A counter text shows the current
 * page as position plus one over the total. The list is read without a null check; an empty list
 * gives no pages and a counter of 1/0.
 */
package com.gz.yhjy.fuc.shopmall.act;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gz.yhjy.R;
import com.gz.yhjy.common.base.BaseActivity;

import java.util.List;

/**
 * 大图浏览: extra "piclist" 为图片地址或本地路径, 点击图片关闭
 */
public class ViewPagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // Unchecked cast: the extra must have been stored as a Serializable list of strings.
        final List<String> piclist = (List<String>) getIntent().getSerializableExtra("piclist");
        ViewPager viewPager = findViewById(R.id.view_pager);
        final TextView pageTv = findViewById(R.id.page_tv);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return piclist.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a reference
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(ViewPagerActivity.this).load(piclist.get(position)).into(imageView);
                // The page fills the pager in both directions.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, e.g. the third page shows 3/total.
                pageTv.setText((position + 1) + "/" + piclist.size());
            }
        });
        // onPageSelected is not called for the first page shown, so the counter is set here.
        pageTv.setText("1/" + piclist.size());
    }
}
