/*
 * Starts the Titanium build under Robolectric and prints what came up rather than asserting it. It
 * prints the runtime's external modules with their bootstrap classes, the module infos with id,
 * name and version, the app info, and then the launched root activity. The output goes to standard
 * output for a person to read. The test fails only if a cast or the launch throws.
 */
package com.calnonex.motorsporttotal;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the Titanium version as its host would, and prints what started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MotorsportApplication.class)
public class MotorsportStart {

    @Test
    public void start() {
        // The cast throws if the runtime is not a V8Runtime, and that ends the run before anything
        // is printed.
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        System.out.println("Runtime modules (" + runtime.getExternalModules().size() + "):");
        runtime.getExternalModules().forEach((name, bootstrap) -> System.out.println("  " + name + " -> " + bootstrap.getName()));
        System.out.println("Module infos (" + KrollModule.getCustomModuleInfoList().size() + "):");
        for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
            System.out.println("  " + info.getId() + " " + info.getName() + " " + info.getVersion());
        }
        ITiAppInfo info = ((TiApplication) RuntimeEnvironment.getApplication()).getAppInfo();
        System.out.println("App info: " + info.getId() + " " + info.getName() + " " + info.getVersion());
        // setup() drives the activity through its full launch, so the last line prints only if
        // every launch step succeeded.
        MotorsportActivity activity = Robolectric.buildActivity(MotorsportActivity.class).setup().get();
        System.out.println("Launched: " + activity.getLocalClassName() + " of " + activity.getApplication().getClass().getSimpleName());
    }
}
