/*
 * Looks up View and Canvas methods by reflection once, at class load. setOverScrollMode calls its
 * cached Method, so the call does nothing where the running platform lacks that method.
 */
package com.brimetia.iosmodule.carrier;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

public class ViewReflector {
	private static Method setLayerTypeMethod = findMethod(View.class, "setLayerType", int.class, Paint.class);
	
	private static Method hardwareAcceleratedMethod = findMethod(Canvas.class, "isHardwareAccelerated");
	
	private static Method setOverScrollModeMethod = findMethod(View.class, "setOverScrollMode", int.class);

	private static Method findMethod(
			Class cls,
			String name,
			Class... parameterTypes) {
		Method m = null;
		// A missing method leaves null, which callers test before invoking.
		try {
			m = cls.getMethod(name, parameterTypes);
		} catch (NoSuchMethodException e) {

		}
		return m;
	}

	public static void setOverScrollMode(View view, int mode) {
		try {
			if (setOverScrollModeMethod != null) {
				setOverScrollModeMethod.invoke(view, mode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
