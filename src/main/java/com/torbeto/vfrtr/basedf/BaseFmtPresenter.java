package com.torbeto.vfrtr.basedf;

/**
 * Presenter side of a BaseFmt screen; V is the view it serves.
 */
public class BaseFmtPresenter<V extends BaseFmtView> {
}
