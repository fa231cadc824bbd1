package com.gz.yhjy.common.datepickerview.lib;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted method is called when the wheel view is about to start scrolling. The onScrollingFinished is called
 * after the wheel view has finished scrolling.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
