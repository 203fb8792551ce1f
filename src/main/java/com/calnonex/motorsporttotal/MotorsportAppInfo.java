/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. Each getter
 * returns a constant literal, and the constructor ignores its TiApplication argument, so nothing
 * is read from the application or from files at run time. Changing the reported identity, version
 * or flags means editing these literals and rebuilding.
 */
package com.calnonex.motorsporttotal;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class MotorsportAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * Constructs the AppInfo class.
	 * @param app A reference to the TiApplication.
	 */
	public MotorsportAppInfo(TiApplication app) {

	}

    public String getDeployType()
    {
        // The deploy type is hard-coded, so no run-time setting can switch it.
        return "production";
    }

    public String getId()
    {
        return "com.calnonex.motorsporttotal";
    }

    public String getName()
    {
        return "Motorsport";
    }

    public String getVersion()
    {
        return "3.6.0";
    }

    public String getPublisher()
    {
        return "Example Publisher";
    }

    public String getUrl()
    {
        return "http://www.publisher.example";
    }

    public String getCopyright()
    {
        return "1997-2017 Example Publisher";
    }

    public String getDescription()
    {
        return "Example App: Mehr PS";
    }

    public String getIcon()
    {
        return "appicon.png";
    }

    public boolean isAnalyticsEnabled()
    {
        // Reported as disabled unconditionally; no field or argument can turn it on.
        return false;
    }

    public String getGUID()
    {
        return "00000000-0000-0000-0000-000000000000";
    }

    public boolean isFullscreen()
    {
        return false;
    }

    public String getBuildType()
    {
        return "";
    }
}
