package com.fenvivio.actionbarextras;

/**
 * Wrapper class containing references to the various
 * Android application components in this module.
 */
public final class Manifest
{
	/**
	 * Inner class containing references to application permissions.
	 */
	public static final class permission
	{
		/**
		 * The permission name carries the app's package, not this module's own package.
		 */
		public static final java.lang.String C2D_MESSAGE = "com.calnonex.motorsporttotal.permission.C2D_MESSAGE";
	}

}
