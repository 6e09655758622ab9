// Stand-in for youth Banner 1.4's Transformer (com.youth.banner; not served by any registry here):
// page transformer classes for Banner.setBannerAnimation. Default leaves the plain ViewPager slide.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
