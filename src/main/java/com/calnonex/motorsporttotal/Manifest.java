package com.calnonex.motorsporttotal;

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
		 * Holds the same string as the actionbarextras module's permission constant.
		 */
		public static final java.lang.String C2D_MESSAGE = "com.calnonex.motorsporttotal.permission.C2D_MESSAGE";
	}

}
