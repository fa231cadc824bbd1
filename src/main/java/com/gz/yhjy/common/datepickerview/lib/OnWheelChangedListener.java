package com.gz.yhjy.common.datepickerview.lib;

/**
 * Wheel changed listener interface.
 * <p>The listener can be used to notify about changes in wheel.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
