package com.privitra.numbertoword.datalayers.serverad;

/**
 * Callback reporting whether an ad finished loading.
 */
public interface OnAdLoaded {

    /* when ad is loading the this func will be call */
    void adLoad(boolean adLoad);
}
