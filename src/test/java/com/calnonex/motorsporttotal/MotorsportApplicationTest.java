/*
 * Robolectric tests that creating MotorsportApplication wires up the Titanium side. They check
 * that the V8 runtime holds thirteen external module bootstraps in a fixed order, that the custom
 * module info list repeats those ids, and that eleven modules logged their onAppCreate call. They
 * also check that the app info and asset crypt are the app's own and that the root activity
 * launches. Every assertion reads state that Robolectric left behind when it created the
 * application before the test.
 */
package com.calnonex.motorsporttotal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MotorsportApplication.class)
public class MotorsportApplicationTest {

    /**
     * Both list comparisons below check order as well as content, so an entry added or moved here
     * has to match the registration order exactly.
     */
    private static final List<String> MODULES = Arrays.asList(
            "ti.android.cachedtableview", "ti.ivwtracker", "ti.itemcachelistview",
            "com.rkam.swiperefreshlayout", "ti.dfp", "com.fenvivio.actionbarextras",
            "bencoding.android.tools", "ti.ga", "com.tripvi.drawerlayout", "av.imageview",
            "br.com.arlsoft.pushclient", "info.rborn.notificationenabled", "ti.playservices");

    @Test
    public void runtimeGetsTheThirteenBootstrapsInOrder() {
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        // Copying the key set into a list compares keys in iteration order, so the test passes
        // only if the runtime's map iterates in registration order.
        assertEquals(MODULES, new ArrayList<>(runtime.getExternalModules().keySet()));
        runtime.getExternalModules().forEach((name, bootstrap) -> {
            // Each bootstrap class must sit in a package named after its key, for example ti.dfp
            // mapping to a class in package ti.dfp.
            assertEquals(name, bootstrap.getPackage().getName());
            assertTrue(bootstrap.getSimpleName().endsWith("Bootstrap"));
        });
    }

    @Test
    public void eachModuleInfoIdIsABootstrapName() {
        List<String> ids = new ArrayList<>();
        for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
            ids.add(info.getId());
        }
        assertEquals(MODULES, ids);
    }

    @Test
    public void onAppCreateRunsForElevenModules() {
        List<String> ran = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only messages that are exactly "onAppCreate ran" count, and the log tag records
            // which module wrote one. The expected list has eleven tags, so two of the thirteen
            // modules are expected not to log.
            if (item.msg.equals("onAppCreate ran")) {
                ran.add(item.tag);
            }
        }
        assertEquals(Arrays.asList("CachedTableViewModule", "IvwtrackerModule", "ItemCacheListViewModule",
                "SwiperefreshlayoutModule", "DfpModule", "ActionbarextrasModule", "AndroidtoolsModule",
                "TigaModule", "DrawerlayoutModule", "ImageViewModule", "PushClientModule"), ran);
    }

    @Test
    public void appInfoAndAssetCryptAreTheApps() {
        TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getAppInfo() instanceof MotorsportAppInfo);
        // The app info id must equal the app's package name.
        assertEquals("com.calnonex.motorsporttotal", app.getAppInfo().getId());
        assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
    }

    @Test
    public void rootActivityLaunchesUnderTheApplication() {
        // setup() takes the activity through create, start and resume, so a failure anywhere in
        // launch fails this test.
        ActivityController<MotorsportActivity> controller = Robolectric.buildActivity(MotorsportActivity.class).setup();
        assertSame(RuntimeEnvironment.getApplication(), controller.get().getApplication());
        assertFalse(controller.get().isFinishing());
    }
}
