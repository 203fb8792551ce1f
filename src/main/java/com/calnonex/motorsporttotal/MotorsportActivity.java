/*
 * Root activity that adds nothing; every behaviour comes from TiRootActivity.
 */
package com.calnonex.motorsporttotal;

import org.appcelerator.titanium.TiRootActivity;

public final class MotorsportActivity extends TiRootActivity {}
