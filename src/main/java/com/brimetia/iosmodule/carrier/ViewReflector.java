package com.brimetia.iosmodule.carrier;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Calls View and Canvas methods through reflection, so the code still runs on API levels that lack
 * them.
 */
public class ViewReflector {
	private static java.lang.reflect.Method setLayerTypeMethod = findMethod(View.class, "setLayerType", int.class, Paint.class);
	
	private static java.lang.reflect.Method hardwareAcceleratedMethod = findMethod(Canvas.class, "isHardwareAccelerated");
	
	private static java.lang.reflect.Method setOverScrollModeMethod = findMethod(View.class, "setOverScrollMode", int.class);

	private static java.lang.reflect.Method findMethod(
			Class paramClass,
			String name,
			Class... paramVarArgs) {
		Method m = null;
		try {
			// A missing method leaves the field null, and callers then skip the call.
			m = paramClass.getMethod(name, paramVarArgs);
		} catch (NoSuchMethodException e) {

		}
		return m;
	}

	public static void setOverScrollMode(View view, int paramInt) {
		try {
			// On platforms without setOverScrollMode this does nothing; invocation errors are
			// printed, not thrown.
			if (setOverScrollModeMethod != null) {
				setOverScrollModeMethod.invoke(view, paramInt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
