/*
 * Process-wide list of open activities: push adds one, remove drops one, and finishAll finishes
 * every entry not already finishing and then empties the list. Callers pair push and remove with
 * the activity lifecycle; an activity that is never removed stays referenced here.
 */
package com.torbeto.vfrtr.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * @描述 Activity栈空间管理
 */

public class ActivityStackManager {

	private static ActivityStackManager instance;
	/**
	 * Static and created lazily by the first push; before that, remove and finishAll return at
	 * once.
	 */
	private static Stack<Activity> activityStack;

	private ActivityStackManager() {
	}

	public static ActivityStackManager getInstance() {
		if (instance == null) {
			instance = new ActivityStackManager();
		}
		return instance;
	}

	public void push(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(activity);
	}

	public void remove(Activity activity) {
		if (activityStack == null) {
			return;
		}

		if (activity != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAll() {
		if (activityStack == null) {
			return;
		}
		for (Activity activity : activityStack) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// Clearing after the loop, not inside it, keeps the stack unchanged while it is being
		// iterated.
		activityStack.clear();
	}


}
