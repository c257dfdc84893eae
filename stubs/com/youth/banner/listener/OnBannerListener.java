// Stand-in for Banner 1.4's OnBannerListener (com.youth.banner): told which image of a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
