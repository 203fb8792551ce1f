/*
 * Starts the Titanium JavaScript runtime when the process starts. onCreate installs the app
 * metadata and the asset helper, then registers each native module's bootstrap class with a new
 * V8Runtime and hands that runtime to KrollRuntime.init. After postOnCreate it calls each module's
 * static onAppCreate hook and records the module's descriptive metadata. The steps run in a fixed
 * order: modules are added before the runtime is initialized, and hooks run only after
 * postOnCreate. Any failure is logged and rethrown as a RuntimeException, so one missing or
 * failing module stops startup rather than being skipped.
 */
package com.calnonex.motorsporttotal;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Final, and overrides only onCreate and verifyCustomModules; all other lifecycle handling is
 * inherited from TiApplication.
 */
public final class MotorsportApplication extends TiApplication {

    /**
     * Log tag for every registration or hook failure reported in onCreate.
     */
    private static final String TAG = "MotorsportApplication";

    /**
     * When the application created. This should happen before any activity is created, service is started, or broadcast event is received.
     */
    @Override
    public void onCreate() {
        // Base TiApplication setup runs before anything below touches inherited state such as the
        // appInfo field.
        super.onCreate();

        // Fills the inherited appInfo field, so postAppInfo on the next line runs with the fixed
        // metadata object already in place.
        appInfo = new MotorsportAppInfo(this);

        postAppInfo();
        // Application assets are decrypted on the fly through AssetCryptImpl.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        // A single new runtime instance receives all thirteen addExternalModule calls below before
        // it is passed to KrollRuntime.init.
        V8Runtime runtime = new V8Runtime();
                // Each registration block follows one pattern: load the bootstrap class by name,
                // register it under the module id, and on any Throwable log and rethrow. When the
                // class is absent, Class.forName throws the checked ClassNotFoundException, which
                // lands in the wrapping branch, so a missing module aborts onCreate and with it
                // application start.
                try {
                    // The id string must equal the second argument of this module's
                    // KrollModuleInfo entry further down; keep the two in step when renaming a
                    // module.
                    runtime.addExternalModule("ti.android.cachedtableview", (Class) Class.forName("ti.android.cachedtableview.CachedTableViewBootstrap"));
                } catch (Throwable t) {
                    // The log line names the bootstrap class, so the failing module can be
                    // identified even when the wrapped exception's own message is terse.
                    Log.e(TAG, "Failed to add external module: ti.android.cachedtableview.CachedTableViewBootstrap");
                    // RuntimeExceptions propagate unchanged; checked exceptions and Errors are
                    // wrapped because onCreate declares no checked exceptions. Example: a
                    // ClassNotFoundException becomes a RuntimeException whose cause is that
                    // ClassNotFoundException, and an ExceptionInInitializerError from the class's
                    // static setup is wrapped the same way.
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                // If the block above threw, execution never gets here, so a failure in one module
                // leaves every later module unregistered.
                try {
                    runtime.addExternalModule("ti.ivwtracker", (Class) Class.forName("ti.ivwtracker.IvwtrackerBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: ti.ivwtracker.IvwtrackerBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    runtime.addExternalModule("ti.itemcachelistview", (Class) Class.forName("ti.itemcachelistview.ItemCacheListViewBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: ti.itemcachelistview.ItemCacheListViewBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // Not every id starts with ti.; whatever its form, the id here must match the
                    // second argument of this module's metadata entry.
                    runtime.addExternalModule("com.rkam.swiperefreshlayout", (Class) Class.forName("com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: com.rkam.swiperefreshlayout.SwiperefreshlayoutBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    runtime.addExternalModule("ti.dfp", (Class) Class.forName("ti.dfp.DfpBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: ti.dfp.DfpBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    runtime.addExternalModule("com.fenvivio.actionbarextras", (Class) Class.forName("com.fenvivio.actionbarextras.ActionbarextrasBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: com.fenvivio.actionbarextras.ActionbarextrasBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // As in every registration here, the bootstrap class lives in the package
                    // whose name equals the id string.
                    runtime.addExternalModule("bencoding.android.tools", (Class) Class.forName("bencoding.android.tools.AndroidtoolsBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: bencoding.android.tools.AndroidtoolsBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // The id ti.ga is paired with TigaBootstrap here and with TigaModule in the
                    // hook section, so the class prefix differs from the last segment of the id.
                    runtime.addExternalModule("ti.ga", (Class) Class.forName("ti.ga.TigaBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: ti.ga.TigaBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    runtime.addExternalModule("com.tripvi.drawerlayout", (Class) Class.forName("com.tripvi.drawerlayout.DrawerlayoutBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: com.tripvi.drawerlayout.DrawerlayoutBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // The bootstrap class ImageviewAndroidBootstrap is spelled differently from
                    // the ImageViewModule hook class loaded later. Class.forName is
                    // case-sensitive, so each name must match its class exactly, and a typo
                    // surfaces only at launch.
                    runtime.addExternalModule("av.imageview", (Class) Class.forName("av.imageview.ImageviewAndroidBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: av.imageview.ImageviewAndroidBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    runtime.addExternalModule("br.com.arlsoft.pushclient", (Class) Class.forName("br.com.arlsoft.pushclient.PushClientBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: br.com.arlsoft.pushclient.PushClientBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // This module and the next are added to the runtime, but neither gets an
                    // onAppCreate call further down; only their metadata is recorded.
                    runtime.addExternalModule("info.rborn.notificationenabled", (Class) Class.forName("info.rborn.notificationenabled.NotificationenabledBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: info.rborn.notificationenabled.NotificationenabledBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
                try {
                    // Last registration; once it succeeds, the runtime holds all thirteen
                    // bootstraps.
                    runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
                } catch (Throwable t) {
                    Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
                    throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
                }
                
        // No addExternalModule call follows this point, so the set registered above is everything
        // this method gives the runtime.
        KrollRuntime.init(this, runtime);
        // Runs once the runtime is in place; every module hook below comes after it.
        this.postOnCreate();
        // Each hook block looks up a static onAppCreate(TiApplication) on the module class and
        // invokes it with a null receiver, which works only for a static method. getMethod throws
        // NoSuchMethodException unless a public method with exactly that signature exists, and a
        // non-static one fails at invoke with a NullPointerException.
        try {
                Class.forName("ti.android.cachedtableview.CachedTableViewModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                // The message names the static hook; the exception rethrown below carries the
                // actual cause.
                Log.e(TAG, "Error invoking: ti.android.cachedtableview.CachedTableViewModule.onAppCreate()");
                // Method.invoke wraps anything the hook throws in InvocationTargetException.
                // Unwrapping it rethrows the hook's own exception. Example: an
                // IllegalStateException inside onAppCreate surfaces as that IllegalStateException,
                // not as the wrapper.
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Lookup failures such as ClassNotFoundException, NoSuchMethodException or
                // IllegalAccessException are not unwrapped; being checked, they end up inside a
                // new RuntimeException.
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            // Recorded only after the hook succeeds. If the hook throws, this module and every
            // later one get no metadata, because the exception leaves onCreate before reaching
            // these calls.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "CachedTableView",
                "ti.android.cachedtableview",
                "dc288495-28f6-4e67-b48d-e6126fcf371f",
                "2.0.0",
                "CachedTableView",
                "Jordan Sample",
                "Specify your license",
                "Copyright (c) 2016 by Your Company"));
        // Hooks run in the same order as the registrations above, so the first failing module
        // decides how far startup gets.
        try {
                Class.forName("ti.ivwtracker.IvwtrackerModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: ti.ivwtracker.IvwtrackerModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "ivwtracker",
                "ti.ivwtracker",
                "4dc4423e-c1c9-4c3c-8a0b-1d5cda54d877",
                "3.0.0",
                "ivwtracker",
                "Jordan Sample",
                "Specify your license",
                "Copyright (c) 2015 by Your Company"));
        try {
                Class.forName("ti.itemcachelistview.ItemCacheListViewModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: ti.itemcachelistview.ItemCacheListViewModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "ItemCacheListView",
                "ti.itemcachelistview",
                "e44a9ba0-edff-486e-b372-1f3f8931a9b7",
                "2.0.0",
                "ItemCacheListView",
                "Jordan Sample",
                "Specify your license",
                "Copyright (c) 2015 by Your Company"));
        // Same lookup, invoke and unwrap pattern; any exception escaping here also skips every
        // hook and metadata entry that follows.
        try {
                Class.forName("com.rkam.swiperefreshlayout.SwiperefreshlayoutModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: com.rkam.swiperefreshlayout.SwiperefreshlayoutModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "swiperefreshlayout",
                "com.rkam.swiperefreshlayout",
                "fc0f2168-ac27-4239-bcb0-c51d7683eb05",
                "2.0.0",
                "Titanium version of SwipeRefreshLayout",
                "Casey Sample",
                "Specify your license",
                "Copyright (c) 2016 by Your Company"));
        // Errors raised inside onAppCreate arrive unwrapped, while a missing class arrives wrapped
        // in RuntimeException, which changes what a crash report shows.
        try {
                Class.forName("ti.dfp.DfpModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: ti.dfp.DfpModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "dfp",
                "ti.dfp",
                "bc1a28ac-353d-47bc-bc54-fb9bf7387a36",
                "2.0.0",
                "Doubleclick for Publishers module for Titanium",
                "Morgan Sample",
                "Apache License, Version 2.0",
                "Copyright (c) 2014, Morgan Sample"));
        try {
                Class.forName("com.fenvivio.actionbarextras.ActionbarextrasModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: com.fenvivio.actionbarextras.ActionbarextrasModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "actionbarextras",
                "com.fenvivio.actionbarextras",
                "84008311-4ed7-45ba-b2ea-a4cb5b5bb692",
                "2.0.1",
                "Allows to set extra properties on the ActionBar",
                "Riley Sample",
                "MIT License - http://license.example",
                "2013"));
        try {
                Class.forName("bencoding.android.tools.AndroidtoolsModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: bencoding.android.tools.AndroidtoolsModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "androidtools",
                "bencoding.android.tools",
                "c8a9f567-5923-4534-a567-cefcc17a0a7d",
                "1.0.0",
                "androidtools",
                "Taylor Sample",
                "Apache 2 see attached licensing file",
                "Copyright (c) 2013 by Taylor Sample"));
        // The hook class TigaModule is in package ti.ga, matching the id registered earlier.
        try {
                Class.forName("ti.ga.TigaModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: ti.ga.TigaModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "tiga",
                "ti.ga",
                "e0babc76-21f5-4fbf-8581-ae0b00235068",
                "4.0.1",
                "tiga",
                "Your Name",
                "Specify your license",
                "Copyright (c) 2016 by Your Company"));
        try {
                Class.forName("com.tripvi.drawerlayout.DrawerlayoutModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: com.tripvi.drawerlayout.DrawerlayoutModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "drawerlayout",
                "com.tripvi.drawerlayout",
                "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2",
                "3.0.1",
                "Native Android DrawerLayout for Titanium",
                "user-one, user-two",
                "MIT license",
                "Copyright (c) 2013 - 2014 by Tripvi Inc., 2015 - 2016 by Quinn Sample"));
        // Looks up ImageViewModule, not a name derived from the bootstrap class, so renaming
        // either class means editing both literals in this method.
        try {
                Class.forName("av.imageview.ImageViewModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: av.imageview.ImageViewModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "av.imageview",
                "av.imageview",
                "ec658f35-69c8-45fa-8f7c-6354b4f761b4",
                "4.0.0",
                "averysample-imageview",
                "Avery Sample",
                "MIT",
                "Copyright (c) 2016 by Avery Sample"));
        // Last hook block; after it only metadata is added.
        try {
                Class.forName("br.com.arlsoft.pushclient.PushClientModule")
                    .getMethod("onAppCreate", TiApplication.class)
                        .invoke(null, this);
            }
            catch (Throwable t) {
                Log.e(TAG, "Error invoking: br.com.arlsoft.pushclient.PushClientModule.onAppCreate()");
                Throwable cause = t;
                if (cause instanceof InvocationTargetException && cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            }
            // Final metadata entry that depends on a hook having succeeded.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "PushClient",
                "br.com.arlsoft.pushclient",
                "12345678-52ae-4c19-89e5-655a44dd0483",
                "2.0.1",
                "Push Client Module",
                "Drew Sample",
                "Private",
                "ArlSoft Tecnologia"));
        // Added unconditionally once everything above has succeeded, because this module has no
        // onAppCreate step in this method.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "notificationenabled",
                "info.rborn.notificationenabled",
                "acce89ef-fd82-41ef-abb3-42084515d24c",
                "2.0.0",
                "notificationenabled",
                "Skyler Sample",
                "Specify your license",
                "Copyright (c) 2017 by Skyler Sample"));
        // Final step: once this returns, all thirteen registered modules have metadata recorded.
        KrollModule.addCustomModuleInfo(new KrollModuleInfo(
                "playservices",
                "ti.playservices",
                "32184149-411f-436b-92a8-c6ddb98a5fb6",
                "11.0.40",
                "Titanium Google Play Services module.",
                "",
                "Apache Public License v2",
                "Copyright (c) 2017 by Axway Appcelerator"));
    }

    /**
     * Empty override: calling it with any root activity, null included, does nothing.
     */
    @Override
    public void verifyCustomModules(TiRootActivity root)
    {
    }

}
