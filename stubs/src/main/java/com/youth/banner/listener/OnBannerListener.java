// Stand-in for youth Banner 1.4's OnBannerListener (com.youth.banner.listener; not served by any
// registry here): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
